/*
 * Holds the sender address that SesExample sets and passes to SesService.
 */
package work.labradors.cos.ses;

/**
 * The sender's SES settings.
 */
public class SesProperties {
    private String from;

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }
}
