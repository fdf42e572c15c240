package com.dalladex.applicationlockertest;

public class Config {
    // Email and password
    public static final String EMAIL = "sender@mail.example";
    public static final String PASSWORD = "YOUR_PASSWORD";
}
