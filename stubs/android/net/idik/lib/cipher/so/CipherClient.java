/*
 * url2() gives whatever the system property holds at the moment of the call.
 */
package net.idik.lib.cipher.so;

/**
 * Stand-in for the class that the cipher build plug-in generates to hold the app's hidden strings (not that class):
 * the hidden values are not part of this project. url2() is the update-check URL, read from the system property
 * player.update.url (the stand-in server's update endpoint in the tests and the start); "" when it is not set.
 */
public class CipherClient {

    public static String url2() {
        return System.getProperty("player.update.url", "");
    }
}
