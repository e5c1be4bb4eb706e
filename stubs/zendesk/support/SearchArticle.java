// Stand-in for a Zendesk Help Center search hit (zendesk.support:support), which no registry serves.
package zendesk.support;

public class SearchArticle {
    private final Article article;

    SearchArticle(Article article) {
        this.article = article;
    }

    public Article getArticle() {
        return article;
    }
}
