package free.imei.unlock.samsung.model;

public class ImeiStatusData
{
    public boolean created;
    public String tac;
    public String request_ip;
    public String type;
    public int device_id;
    public String device_image;
    public String device_slug;
    public String device_make;
    public String device_name;
}
