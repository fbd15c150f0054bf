package free.imei.unlock.samsung.model.request;

public class RequirementDataRequest
{
    public String network;
    public String name;
    public String email;
    public String country;
    public String mobile_no;
}
