package free.imei.unlock.samsung.model.response.product;

import java.io.Serializable;

public class Setting implements Serializable
{
    public String comment;
    public String unlock_instruction_url;
    public String stripe_secret_key;
    public String stripe_publishable_key;
    public String banner_image_url;
    public String banner_image_link;
    public String show_failure_reason;
    public String check_imei_status_node;
}
