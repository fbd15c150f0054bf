package free.imei.unlock.samsung.model;

import java.io.Serializable;

public class ImeiService implements Serializable
{
    public int id;
    public String title;
    public double cost;
    public String delivery_time;
    public String service_type;
    public int service_id;
    public int provider_id;
    public String sample_report;
    public String service_node;
    public int is_active;
    public int is_free;
    public int show_prd;
    public int is_reward_ad_allow;
    public int show_imei;
    public int show_serial_number;
    public String banner_image;
}
