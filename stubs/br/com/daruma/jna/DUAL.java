// Stand-in for the Daruma printer's Java binding: prints the file's text to standard output in
// place of paper.
package br.com.daruma.jna;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

public class DUAL {

    public static int iImprimirArquivo(String arquivo) {
        try {
            System.out.println(new String(Files.readAllBytes(Paths.get(arquivo))));
            return 1;
        } catch (IOException e) {
            return -1;
        }
    }
}
