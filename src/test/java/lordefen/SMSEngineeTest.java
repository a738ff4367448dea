/*
 * Tests SMSEnginee.SendMessage against a throwaway Access database. The engine helper creates the
 * database file, gives it one four-column table and points the engine's url at it. One test reads
 * the queued rows back. The other gives the table a different name so that the insert fails.
 */
package lordefen;

import static org.junit.Assert.*;

import java.io.*;
import java.sql.*;
import java.time.LocalDate;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class SMSEngineeTest {
    @Rule public TemporaryFolder dir = new TemporaryFolder();

    /**
     * Each test gets its own temporary folder, so every call makes a new sms.mdb holding only the
     * table named here.
     */
    SMSEnginee engine(String table) throws Exception {
        SMSEnginee engine = new SMSEnginee();
        engine.url = "jdbc:ucanaccess://" + dir.getRoot() + "/sms.mdb";
        // The newDatabaseVersion option makes UCanAccess create the file as Access 2000. Later
        // connections then use the plain url.
        try (Connection db = DriverManager.getConnection(engine.url + ";newDatabaseVersion=V2000")) {
            // Column order matters, because the assertions read Message, Mobile, DateTimeQueue and
            // SentStatus by positions 1 to 4.
            db.createStatement().execute("CREATE TABLE " + table + "(Message MEMO, Mobile TEXT, DateTimeQueue DATETIME, SentStatus TEXT)");
        }
        return engine;
    }

    @Test public void queuesEachMessageForItsNumber() throws Exception {
        SMSEnginee engine = engine("Outbox");
        assertTrue(engine.SendMessage("071", "to 071"));
        engine.SendMessage("072", "to 072");
        try (Connection db = DriverManager.getConnection(engine.url)) {
            // Sorting by Mobile lets the loop expect 071 and then 072, whatever order the engine
            // inserted them in.
            ResultSet rows = db.createStatement().executeQuery("SELECT * FROM Outbox ORDER BY Mobile");
            for (String number : new String[] {"071", "072"}) {
                assertTrue(rows.next());
                assertEquals("to " + number, rows.getString(1));
                assertEquals(number, rows.getString(2));
                assertEquals(LocalDate.now(), rows.getDate(3).toLocalDate());
                assertEquals("P", rows.getString(4));
            }
            assertFalse(rows.next());
        }
    }

    @Test public void failedInsertPrintsSqlErrorAndReturns() throws Exception {
        // With the only table named Inbox, the database has no Outbox table for the engine to
        // write to.
        SMSEnginee engine = engine("Inbox");
        PrintStream err = System.err;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setErr(new PrintStream(printed));
        assertFalse(engine.SendMessage("071", "lost"));
        // The original stream is put back before asserting, so later output reaches the real
        // stderr.
        System.setErr(err);
        assertTrue(printed.toString().startsWith("SQl Error "));
    }
}
