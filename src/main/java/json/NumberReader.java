package json;

/**
 * Produces a Number from the given d7.a_2 reader.
 */
public interface NumberReader {
    Number read(d7.a_2 reader);
}
