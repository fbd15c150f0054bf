package free.imei.unlock.samsung.model;

public class CheckImeiStatus
{
    public String imei;
    public String message;
    public boolean status;
    public ImeiStatusData data;
    public String image;

}
