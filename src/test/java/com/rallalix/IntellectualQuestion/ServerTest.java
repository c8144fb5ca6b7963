package com.rallalix.IntellectualQuestion;

import com.rallalix.server.PuzzleServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;

/**
 * Runs the server replacement on this machine for a test class, from before Robolectric creates
 * the application (whose start asks the server for the puzzle count) until the class is done.
 */
public abstract class ServerTest {

    @BeforeClass
    public static void startServer() throws Exception {
        PuzzleServer.start(8765);
    }

    @AfterClass
    public static void stopServer() {
        PuzzleServer.stop();
    }
}
