// Stand-in for a Zendesk Help Center section (zendesk.support:support), which no registry serves.
// Gson fills it from the Help Center API's JSON.
package zendesk.support;

public class Section implements java.io.Serializable {
    private Long id;
    private String name;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
