package free.imei.unlock.samsung.model.response.country;

import free.imei.unlock.samsung.model.BaseEntity;

public class Country extends BaseEntity
{
    public String title;
    public String country_code;
    public String code;
}
