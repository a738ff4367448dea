// Example caller: queues the message in its second argument for the phone number in its first.
public class Send {
    public static void main(String[] args) {
        new lordefen.SMSEnginee().SendMessage(args[0], args[1]);
    }
}
