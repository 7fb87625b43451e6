/*
 * Hashes files, directory contents, literal strings or standard input with a named message digest,
 * taken from the command line: the first argument names the algorithm and each further argument is
 * hashed as a file, as the regular files directly inside a directory, or otherwise as its own
 * text. With no further arguments, standard input is hashed. The value "ALL" or "*" repeats the
 * work for every available algorithm in DigestAlgorithms.names(), each output line prefixed with
 * the algorithm name. Lines print as the hex digest, then two spaces and the file name when there
 * is one.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Locale;

public class ChecksumTool
{
    public final String algorithm;
    public final String[] files;

    public final String[] arguments;

    /**
     * Filled only by hashEachAlgorithm in stdin mode, because the stream can be read once but must
     * be hashed by every algorithm; while it is null, hashInput reads System.in directly.
     */
    private byte[] stdinData;

    /**
     * Constructor
     *
     * @param args the arguments
     * @throws IllegalArgumentException if any argument is invalid
     */
    public ChecksumTool(final String[] args)
    {
        if (args == null)
        {
            throw new IllegalArgumentException("args");
        }
        if (args.length == 0)
        {
            throw new IllegalArgumentException(String.format("Usage: java %s [algorithm] [FILE|DIRECTORY|string] ...", ChecksumTool.class.getName()));
        }
        arguments = args;
        algorithm = args[0];
        if (args.length > 1)
        {
            files = new String[args.length - 1];
            System.arraycopy(args, 1, files, 0, files.length);
        }
        else
        {
            // Null, not an empty array, marks stdin mode; hashInput and hashEachAlgorithm both
            // test for null.
            files = null;
        }        
    }

    /**
     * @param args CLI args
     * @throws IOException if any error occurs
     */
    public static void main(final String[] args) throws IOException
    {
        new ChecksumTool(args).run();
    }
    
    public final void printDigest(final String prefix, final byte[] digest)
    {
        printDigestLine(prefix, digest, null);
    }

    public final void printDigestLine(final String prefix, final byte[] digest, final String filename)
    {
        System.out.println(prefix + HexUtils.toHexString(digest) + ((filename != null) ? "  " + filename : ""));
    }

    public final void run() throws IOException
    {
        // "ALL" or "*" hashes the input with every available algorithm
        if (algorithm.equalsIgnoreCase("ALL") || algorithm.equals("*"))
        {
            hashEachAlgorithm(DigestAlgorithms.names());
        }
        else
        {
            // Tries the name as given first, then upper-cased with Locale.ROOT, so "sha-256" can
            // still resolve as "SHA-256".
            final MessageDigest md = DigestHelper.getDigestOrDefault(algorithm, null);
            if (md != null)
            {
                hashInput("", md);
            }
            else
            {
                hashInput("", DigestHelper.getDigest(algorithm.toUpperCase(Locale.ROOT)));
            }
        }
    }

    public final void hashText(final String prefix, final String algorithm) throws IOException {
        hashInput(prefix, DigestHelper.getDigest(algorithm));
    }

    public final void hashInput(final String prefix, final MessageDigest md) throws IOException
    {                
        if (files == null)
        {
            printDigest(prefix, (stdinData != null) ? DigestHelper.digestBytes(md, stdinData) : DigestHelper.digestStream(md, System.in));
            return;
        }
        
        for (String filename : files)
        {
            final File f = new File(filename);
            // Checked in the order file, directory, text: an argument such as "abc" that names no
            // existing path is hashed as those bytes in the default charset and printed without a
            // name.
            if (f.isFile())
            {
                printDigestLine(prefix, DigestHelper.digestFile(md, f), filename);
            }
            else if (f.isDirectory())
            {
                final File[] contents = f.listFiles();
                // listFiles returns null when the directory cannot be read, in which case it is
                // skipped without output.
                if (contents != null)
                {
                    hashFiles(prefix, md, contents);
                }
            }
            else
            {
                printDigest(prefix, DigestHelper.digestBytes(md, filename.getBytes(Charset.defaultCharset())));
            }
        }
    }

    /**
     * @param prefix    prefix
     * @param md        the digest to use
     * @param files     the files to hash with the given digest
     * @throws IOException if any I/O related error occurs
     */
    public final void hashFiles(final String prefix, final MessageDigest md, final File[] files) throws IOException
    {
        // Only direct regular files are hashed; subdirectories are not descended into, and each
        // line shows just the file name, not its path.
        for (File file : files)
        {
            if (file.isFile())
            {
                printDigestLine(prefix, DigestHelper.digestFile(md, file), file.getName());
            }
        }
    }

    public final void hashEachAlgorithm(final String[] algs) throws IOException
    {        
        if (files == null)
        {
            stdinData = readAll(System.in);
        }
    	for (String alg : algs)
        {
            if (DigestHelper.isAvailable(alg))
            {
                // The trailing space separates the algorithm name from the hex digest on each
                // line.
                hashText(alg + " ", alg);
            }
        }
    }

    private static byte[] readAll(final InputStream in) throws IOException
    {
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        final byte[] buffer = new byte[8192];
        int n;
        // Copies up to 8192 bytes at a time until read signals end of stream with -1.
        while ((n = in.read(buffer)) != -1)
        {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /**
     * @return the string representation of this instance.
     */
    @Override
    public String toString()
    {
        return String.format("%s %s", super.toString(), Arrays.toString(arguments));
    }
}
