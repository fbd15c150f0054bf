package free.imei.unlock.samsung.model.response;

import free.imei.unlock.samsung.model.ImeiService;

import java.util.List;

public class ImeiServiceResponse extends BaseResponse
{
    public List<ImeiService> services;
}
