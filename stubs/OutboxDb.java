// Stand-in for the SMS engine's Access database, not the engine or its modem: when the file is missing, creates
// it as an Access 2000 file holding only the Outbox table, at the path SMSEnginee's url names or the one given.
import java.io.File;
import java.sql.DriverManager;

public class OutboxDb {
    public static void main(String[] args) throws Exception {
        File file = new File(args.length > 0 ? args[0] : "C://Program Files (x86)//SMS Engine - Basic Edition//Database//LordeFen5.mdb");
        if (file.exists()) return;
        file.getAbsoluteFile().getParentFile().mkdirs();
        try (var db = DriverManager.getConnection("jdbc:ucanaccess://" + file + ";newDatabaseVersion=V2000")) {
            db.createStatement().execute("CREATE TABLE Outbox(Message MEMO, Mobile TEXT, DateTimeQueue DATETIME, SentStatus TEXT)");
        }
    }
}
