package edu.welvedor.students.android.model.dto.student.directory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * One sort criterion as wire strings. For example, Field.RELEVANCE with Order.DESCENDING gives
 * field "score" and order "desc".
 */
public class SortOrderDTO {

    @SerializedName(value = "field")
    @Expose
    private String field;

    @SerializedName(value = "order")
    @Expose
    private String order;

    /**
     * Normal constructor
     */
    public SortOrderDTO() {
    }

    /**
     * Accepts any strings without checking them, including ones that match no Field or Order
     * value.
     */
    public SortOrderDTO(String field, String order) {
        this.field = field;
        this.order = order;
    }

    /**
     * Typed constructor, so field and order can be checked at compile time
     * rather than passed as 'string, string' which we will also accept
     */
    public SortOrderDTO(Field field, Order order) {
        // A null enum argument throws NullPointerException here.
        this.field = field.value;
        this.order = order.value;
    }


    public String getField() {
        return field;
    }

    public void setField(String field) {
        this.field = field;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }


    /**
     * Enum to make sure that we don't enter in unrecognized fields
     */
    public enum Field {

        FIRST_NAME("firstName", "First Name"),
        LAST_NAME("lastName", "Last Name"),
        RELEVANCE("score", "Relevance");

        /**
         * value is the string sent in requests; prettyText is the label shown to users.
         */
        public final String value, prettyText;

        /**
         * Helper to let you know which field you are dealing with. Returns
         * null if no field matches the value
         */
        public static Field findByValue(String value) {
            for (Field f : values()) {
                // An exact, case-sensitive match; a null argument matches nothing and yields null.
                if (f.value.equals(value)) {
                    return f;
                }
            }
            return null;
        }

        Field(String value, String prettyText) {
            this.value = value;
            this.prettyText = prettyText;
        }

    }

    /**
     * Enum to make sure that we don't enter in other anything other than
     * ascending or desc as the order
     */
    public enum Order {

        ASCENDING("asc", "(asc)"),
        DESCENDING("desc", "(desc)");

        public final String value, prettyText;

        Order(String value, String prettyText) {
            this.value = value;
            this.prettyText = prettyText;
        }

        /**
         * Helper to let you know which order you are dealing with. Returns
         * null if no order matches the value
         */
        public static Order findByValue(String value) {
            for (Order o : values()) {
                // An exact, case-sensitive match; a null argument matches nothing and yields null.
                if (o.value.equals(value)) {
                    return o;
                }
            }
            return null;
        }

    }

    /**
     * Builds a new list on each call, in the order the options are listed.
     */
    public static List<SortOrderDTO> getAllSortOrders() {
        List<SortOrderDTO> all = new ArrayList<>();
        all.add(new SortOrderDTO(Field.RELEVANCE, Order.DESCENDING));
        all.add(new SortOrderDTO(Field.FIRST_NAME, Order.ASCENDING));
        all.add(new SortOrderDTO(Field.FIRST_NAME, Order.DESCENDING));
        all.add(new SortOrderDTO(Field.LAST_NAME, Order.ASCENDING));
        all.add(new SortOrderDTO(Field.LAST_NAME, Order.DESCENDING));
        return all;
    }

    /**
     * For example, LAST_NAME with ASCENDING gives "Last Name (asc)". Both strings must match enum
     * values, otherwise findByValue returns null and this throws NullPointerException.
     */
    public String toPrettyText(){
        Order order = Order.findByValue(this.order);
        return String.format("%s %s", Field.findByValue(field).prettyText, order.prettyText);
    }

    @Override
    public String toString(){
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, keeping the two methods consistent for hash-based
        // collections.
        return new HashCodeBuilder().append(field)
                .append(order).toHashCode();
    }

    @Override
    public boolean equals(Object other){

        if (other == this) {
            return true;
        }else if (!(other instanceof SortOrderDTO)){
            return false;
        }

        SortOrderDTO rhs = (SortOrderDTO) other;

        return new EqualsBuilder().append(field, rhs.field)
                .append(order, rhs.order).isEquals();
    }

}
