package com.sun.java.swing.plaf.windows;

import javax.swing.plaf.metal.MetalLookAndFeel;

/**
 * Stand-in for the Windows look and feel, which only Windows JDKs hold: Metal, under its name.
 */
public class WindowsLookAndFeel extends MetalLookAndFeel {
}
