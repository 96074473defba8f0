package app.anim.content;

import java.util.List;

/**
 * A piece of this package's shape contents that is told which contents stand before and after it
 * in its group, as TrimPathContent is.
 */
public interface Content {
    void setContents(List<Content> contentsBefore, List<Content> contentsAfter);
}
