package free.imei.unlock.samsung.model;

import java.io.Serializable;

public class ItemList implements Serializable
{
}
