// Stand-in for a Zendesk Help Center article (zendesk.support:support), which no registry serves.
// Gson fills it from the Help Center API's JSON.
package zendesk.support;

public class Article {
    private Long id;
    private String title;
    private String body;

    public Long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }
}
