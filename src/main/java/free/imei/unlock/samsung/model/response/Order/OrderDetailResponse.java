package free.imei.unlock.samsung.model.response.Order;

import free.imei.unlock.samsung.model.response.BaseResponse;

public class OrderDetailResponse extends BaseResponse
{
    public Order order;
}
