package free.imei.unlock.samsung.model.response.product;

import free.imei.unlock.samsung.model.response.BaseResponse;

public class SettingResponse extends BaseResponse
{
    public Setting settings;
}
