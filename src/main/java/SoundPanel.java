/*
 * Shows seven centred text labels below the buttons, each built at construction from an integer
 * array and drawn in the same colours as the rest of the left column.
 */
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;

class SoundPanel extends Panel
{

/**
 * Each entry is 17 times a character code; soundOn turns an array into label text.
 */
private static int[]
sound1 = { 1173, 1853, 1785, 1836, 544, 1309, 1343, 1292, 1326, 1105, 1394 },
sound2 = { 1717, 1853, 1887, 1836, 1870, 1649, 1938, 1088, 1853, 1649, 1972, 1768, 782, 1666, 1853, 1717, 782, 1768, 1989 },
sound3 = { 1649, 1870, 1700 },
sound4 = { 1241, 1955, 1972, 2006, 1649, 1870, 544, 1360, 1394, 1343, 1275 },
sound5 = { 1904, 1938, 1887, 1819, 1088, 1853, 1649, 1972, 1768, 782, 1666, 1853, 1717, 782, 1768, 1989 },
sound6 = { 1156, 1717, 1904, 1649, 1938, 1972, 1853, 1717, 1870, 1972, 544, 1887, 1734, 544, 1207, 1717, 1887, 1853, 1717, 1972, 1938, 2057 },
sound7 = { 1428, 1445, 544, 1122, 1989, 1700, 1649, 1904, 1717, 1955, 1972 };

private static String soundOn(int[] sound)
//----------------------------------//

{
String str8 = "";
// Integer division by 17 followed by a char cast yields one character per entry, and an empty
// array yields an empty label. Each concatenation builds a new String, so the text is copied once
// per entry.
for(int i=0; i<sound.length; i++) str8+= (char) (sound[i]/17);
return str8;
}

    // constructor
public SoundPanel()
//=================//
{
setBackground(AppFrAnim.bkCol);
// Seven rows with no gaps, one per label, filled in the order sound1 to sound7.
setLayout( new GridLayout(7,1,0,0) );

Label strL1 = new Label(soundOn(sound1),Label.CENTER);
strL1.setBackground(AppFrAnim.bkCol);
strL1.setForeground(AppFrAnim.lnCol);
add(strL1);

Label strL2 = new Label(soundOn(sound2),Label.CENTER);
strL2.setBackground(AppFrAnim.bkCol);
strL2.setForeground(AppFrAnim.lnCol);
add(strL2);

Label strL3 = new Label(soundOn(sound3),Label.CENTER);
strL3.setBackground(AppFrAnim.bkCol);
strL3.setForeground(AppFrAnim.lnCol);
add(strL3);

Label strL4 = new Label(soundOn(sound4),Label.CENTER);
strL4.setBackground(AppFrAnim.bkCol);
strL4.setForeground(AppFrAnim.lnCol);
add(strL4);

Label strL5 = new Label(soundOn(sound5),Label.CENTER);
strL5.setBackground(AppFrAnim.bkCol);
strL5.setForeground(AppFrAnim.lnCol);
add(strL5);

Label strL6 = new Label(soundOn(sound6),Label.CENTER);
strL6.setBackground(AppFrAnim.bkCol);
strL6.setForeground(AppFrAnim.lnCol);
add(strL6);

Label strL7 = new Label(soundOn(sound7),Label.CENTER);
strL7.setBackground(AppFrAnim.bkCol);
strL7.setForeground(AppFrAnim.lnCol);
add(strL7);

}

}
