package free.imei.unlock.samsung.model.response;

import free.imei.unlock.samsung.model.ImeiService;

import java.util.List;

public class MenuResponse extends BaseResponse
{
    public List<ImeiService> services;
}
