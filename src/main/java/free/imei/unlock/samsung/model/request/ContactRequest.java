package free.imei.unlock.samsung.model.request;

public class ContactRequest
{
    public String name;
    public String email;
    public String phone;
    public String subject;
    public String message;
}
