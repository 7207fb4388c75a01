/*
 * Plain data holder for one currency record. Every value, including the rate, is kept as a string
 * exactly as read from the rates JSON.
 */
package currency.model;

public class CurrencyEntity {
    private String id;
    private String numericCode;
    private String alphaCode;
    private String rate;
    private String code;
    private String date;
    protected ClassLoader classLoader;

    public CurrencyEntity() {
    }

    /**
     * Used for entries built in code, such as the fixed USD entry with rate 1. The other fields
     * stay null.
     */
    public CurrencyEntity(String id, String rate) {
        this.id = id;
        this.rate = rate;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getNumericCode() {
        return numericCode;
    }

    public void setNumericCode(String numericCode) {
        this.numericCode = numericCode;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAlphaCode() {
        return alphaCode;
    }

    public void setAlphaCode(String alphaCode) {
        this.alphaCode = alphaCode;
    }

    @Override
    public String toString() {
        // Shows only the id and the rate, leaving out the codes and the date.
        return "CurrencyEntity{" + "id='" + id + '\'' + ", rate='" + rate + '\'' + '}';
    }
}
