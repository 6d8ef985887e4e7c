/*
 * Turns a text resource into a grid of row by col integers. loadLevel reads the whole resource
 * into a string, and getLevel parses that string into the grid. The result is null if reading
 * throws an IOException.
 */
package game;

import java.io.IOException;
import java.io.InputStream;

public class LevelManager {

    /**
     * Load the level into the array of integers.
     * @param fileName name of the resource.
     * @return array of level.
     */
    public int[][] loadLevel(String fileName,int col,int row) {
        int level[][] = null;
        try {
            InputStream is = this.getClass().getResourceAsStream(fileName);
            // available() sets the size of one single read, so the whole resource has to be
            // readable in one call.
            int size = is.available();
            byte levels[] = new byte[size];
            is.read(levels);
            is.close();
            String str = new String(levels);
            level = getLevel(str,col,row);
        } catch (IOException e) {

        }
        return level;
    }

    /**
     * Used to convert the String in to the array of integers.
     * @param data string of resources.
     * @return the converted array of integers.
     */
    private int[][] getLevel(String data,int col,int row) {
        int temp[][] = new int[row][col];
        for(int i = 0; i < row; i++) {
            for(int j = 0; j < col; j++) temp[i][j] = 0;
        }

        int tempCol = 0;
        int tempRow = 0;
        int currentValue = 0;

        StringBuffer sb = new StringBuffer();
        // Digits build up a number, which is stored only when a space follows it. A '-' stores 0
        // directly, and any other character, such as a line break, is skipped. For example, with
        // col 3 the text "1 2 -" fills row 0 with 1, 2, 0.
        for(int i = 0; i < data.length(); i++) {
            currentValue = data.charAt(i);
            if(((data.charAt(i) >= '0' && data.charAt(i) <= '9')) || currentValue == ' ') {
                if(currentValue == ' ') {
                    try {
                        if(sb.length() > 0) {
                            temp[tempRow][tempCol] = Integer.parseInt(sb.toString());
                            sb.delete(0, sb.length());
                            tempCol++;
                        }
                    } catch(Exception e) {

                    }
                } else {
                    sb.append(data.charAt(i) - '0');
                }

            } else if(data.charAt(i) == '-') {
                temp[tempRow][tempCol] = 0;
                tempCol++;
            }

            // A full row wraps to the next one. Parsing stops once all rows are filled, so extra
            // text is ignored and cells with no value stay 0.
            if(tempCol == col) {
                tempRow++;
                if(tempRow == row) {
                    break;
                } else {
                    tempCol = 0;
                }
            }
        }
        return temp;
    }
}
