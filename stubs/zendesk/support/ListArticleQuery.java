// Stand-in for a Zendesk Help Center article list query (zendesk.support:support), which no
// registry serves.
package zendesk.support;

public class ListArticleQuery {
    private String labelNames;

    public String getLabelNames() {
        return labelNames;
    }

    public void setLabelNames(String labelNames) {
        this.labelNames = labelNames;
    }
}
