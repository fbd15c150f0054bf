package free.imei.unlock.samsung.model.response.product;

import free.imei.unlock.samsung.model.BaseEntity;

public class Model extends BaseEntity
{
    public int product_id;
    public String title;
    public String description;
    public String cost;
    public String delivery_time;
    public int is_paid;

    public boolean isPaid() {
        return is_paid == 1;
    }
}
