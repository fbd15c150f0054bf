package free.imei.unlock.samsung.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Transaction {

    @SerializedName("amount")
    @Expose
    private Amount amount;
    @SerializedName("item_list")
    @Expose
    private ItemList itemList;
    @SerializedName("reference_id")
    @Expose
    private String referenceId;
    @SerializedName("related_resources")
    @Expose
    private List<Object> relatedResources = null;

    public Amount getAmount() {
        return amount;
    }

    public void setAmount(Amount amount) {
        this.amount = amount;
    }

    public ItemList getItemList() {
        return itemList;
    }

    public void setItemList(ItemList itemList) {
        this.itemList = itemList;
    }

    public String getReferenceId() {
        return referenceId;
    }

    public void setReferenceId(String referenceId) {
        this.referenceId = referenceId;
    }

    public List<Object> getRelatedResources() {
        return relatedResources;
    }

    public void setRelatedResources(List<Object> relatedResources) {
        this.relatedResources = relatedResources;
    }

}
