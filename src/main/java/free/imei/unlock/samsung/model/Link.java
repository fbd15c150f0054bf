package free.imei.unlock.samsung.model;

import java.io.Serializable;

public class Link implements Serializable
{
}
