package free.imei.unlock.samsung.model.response.Order;

import free.imei.unlock.samsung.model.response.BaseResponse;

public class OrderResponse extends BaseResponse
{
    public Order order;
}
