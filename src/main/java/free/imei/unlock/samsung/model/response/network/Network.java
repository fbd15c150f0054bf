package free.imei.unlock.samsung.model.response.network;

import free.imei.unlock.samsung.model.BaseEntity;

public class Network extends BaseEntity
{
    public String title;
}
