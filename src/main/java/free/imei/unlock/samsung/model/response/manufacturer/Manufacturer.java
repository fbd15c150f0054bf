package free.imei.unlock.samsung.model.response.manufacturer;

import free.imei.unlock.samsung.model.BaseEntity;

public class Manufacturer extends BaseEntity
{
    public String title;
}
