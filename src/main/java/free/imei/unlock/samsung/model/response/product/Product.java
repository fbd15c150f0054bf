package free.imei.unlock.samsung.model.response.product;

import free.imei.unlock.samsung.model.BaseEntity;

public class Product extends BaseEntity
{
    public int manufacturer_id;
    public int country_id;
    public int network_id;
}
