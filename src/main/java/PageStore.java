/**
 * Wraps an array of page strings and returns one by index; pageCount is fixed at one.
 */
public final class PageStore
{
    private String[] values = null;

    public PageStore(String[] values)
    {
        this.values = values;
    }

    public final String pageText(int index)
    {
        return values[index];
    }

    public final static int pageCount()
    {
        return 1;
    }
}
