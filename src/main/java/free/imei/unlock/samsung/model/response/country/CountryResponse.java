package free.imei.unlock.samsung.model.response.country;

import free.imei.unlock.samsung.model.response.BaseResponse;

import java.util.List;

public class CountryResponse extends BaseResponse
{
    public List<Country> countries;
}
