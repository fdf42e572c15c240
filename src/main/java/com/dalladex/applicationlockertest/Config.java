/*
 * Holds the mail sender's credentials and the SMTP endpoint as static constants.
 */
package com.dalladex.applicationlockertest;

public class Config {
    // Email and password
    public static final String EMAIL = "sender@mail.example";
    public static final String PASSWORD = "YOUR_PASSWORD";
    // SMTP server, set with -Dsmtp.host and -Dsmtp.port
    public static final String SMTP_HOST = System.getProperty("smtp.host", "smtp.gmail.com");
    public static final String SMTP_PORT = System.getProperty("smtp.port", "587");
}
