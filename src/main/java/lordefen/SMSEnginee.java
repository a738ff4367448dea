/*
 * Queues an outgoing SMS by inserting a row into an Outbox table of an Access database through the
 * UCanAccess JDBC driver. SendMessage opens a fresh connection each call, inserts the row, then
 * closes it through Disconnect; failing to connect or disconnect ends the process.
 */
package lordefen;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class SMSEnginee {
     private Connection Database;
     String url="jdbc:ucanaccess://C://Program Files (x86)//SMS Engine - Basic Edition//Database//LordeFen5.mdb"; 
     Statement DataRequest;
    ResultSet Results;
    
    public boolean SendMessage(String phoneNumber,String message) { 
       
         /*
          Queues the message for the phone number in the Outbox table.
          PhoneNumber--> mobile number
          Message--> The message you want to send
                
       */
      
         
        DateFormat dateFormat = new SimpleDateFormat("M/dd/yyyy");
        Calendar cal = Calendar.getInstance();
        // The month has no leading zero and the day always has two digits.
        String today = dateFormat.format(cal.getTime());
          
        boolean queued=false;
    try {
            Database=DriverManager.getConnection(url);
        }
        catch(SQLException error) {
            System.err.println("cannot connect to the database "+error );
            System.exit(2);
        }
        
   try{
       // The date sits between # marks as an Access date literal, while message and number stay
       // bound parameters; 'P' records the row as pending.
       String query="INSERT INTO Outbox(Message,Mobile,DateTimeQueue,SentStatus) VALUES(?, ?, #"+today+"#, 'P')";
    PreparedStatement insert=Database.prepareStatement(query);
    DataRequest=insert;
    insert.setString(1, message);
    insert.setString(2, phoneNumber);
    insert.execute();
    // Set only after execute returns, so a failed insert yields false.
    queued=true;
    DataRequest.close();
   System.out.println("GSM Modem Mobitek --> Waiting for sending...");
  
}
catch(SQLException error) {
     // Insert errors are printed, and the call returns false.
     System.err.println("SQl Error "+ error);
     
 }
   // Runs after success or insert failure alike, closing the connection opened above.
   Disconnect();
   return queued;
    }
    
      
    private void Disconnect() {
    try {
        Database.close();
    }
    catch(SQLException error) {
        System.err.println("cannot break connection"+ error );
        // Exit code 1 here differs from the 2 used when connecting fails.
        System.exit(1);
            }
       }  
        
    
}
