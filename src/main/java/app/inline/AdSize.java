/*
 * Holds an ad's width and height as mutable public ints, with a readable form for logs such as
 * AdSize{width=320, height=50}.
 */
package app.inline;

public final class AdSize
{
    public int width;
    public int height;


    public AdSize( int width, int height )
    {
        this.width  = width;
        this.height = height;
    }


    @Override
    public String toString()
    {
        final StringBuilder sb = new StringBuilder( "AdSize{" );
        sb.append( "width="  ).append( width  );
        sb.append( ", height=" ).append( height );
        sb.append( '}' );
        return sb.toString();
    }
}
