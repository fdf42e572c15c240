/*
 * Sends one plain-text e-mail over SMTP off the main thread. Recipient, subject and body are fixed
 * at construction; doInBackground builds an authenticated STARTTLS session from Config and sends.
 * A MessagingException is only logged, so the caller gets no sign of whether the mail left, and
 * the result is always null.
 */
package com.dalladex.applicationlockertest;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.util.Properties;

import javax.mail.Authenticator;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

public class SendMail extends AsyncTask<Void, Void, Void> {
    private final String email;
    private final String subject;
    private final String message;

    public SendMail(Context context, String email, String subject, String message) {
        this.email = email;
        this.subject = subject;
        this.message = message;
    }

    @Override
    protected Void doInBackground(Void... params) {
        Properties props = new Properties();
        props.put("mail.smtp.host", Config.SMTP_HOST);
        props.put("mail.smtp.port", Config.SMTP_PORT);
        props.put("mail.smtp.auth", "true");
        props.put("mail.smtp.starttls.enable", "true");
        // The Authenticator is consulted when the transport logs in, because mail.smtp.auth is
        // true; it hands over Config.EMAIL and Config.PASSWORD.
        Session session = Session.getInstance(props, new Authenticator() {
            @Override
            protected PasswordAuthentication getPasswordAuthentication() {
                return new PasswordAuthentication(Config.EMAIL, Config.PASSWORD);
            }
        });
        try {
            MimeMessage mm = new MimeMessage(session);
            // The sender is the same account that authenticates, which the mail test checks on the
            // received message.
            mm.setFrom(new InternetAddress(Config.EMAIL));
            mm.addRecipient(Message.RecipientType.TO, new InternetAddress(email));
            mm.setSubject(subject);
            mm.setText(message);
            // Transport.send connects, sends and closes in one blocking call, which is why it runs
            // in doInBackground.
            Transport.send(mm);
        } catch (MessagingException e) {
            Log.i("Exception", "Exception:" + e);
        }
        return null;
    }
}
