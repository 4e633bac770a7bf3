/* Stand-in for the Daruma printer's native library DarumaFramework: it only lets
   System.loadLibrary succeed. The printing is done by the stand-in br.com.daruma.jna.DUAL. */
