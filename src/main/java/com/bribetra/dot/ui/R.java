package com.bribetra.dot.ui;

public final class R {
    private R() {
    }

    public static final class color {
        public static int dot_detection_layer = 0x7f060127;
        public static int dot_instruction_background = 0x7f060128;
        public static int dot_instruction_candidate_selection_background = 0x7f060129;
        public static int dot_instruction_candidate_selection_text = 0x7f06012a;
        public static int dot_instruction_text = 0x7f06012b;
        public static int dot_placeholder = 0x7f06012c;
        public static int dot_placeholder_candidate_selection = 0x7f06012d;
        public static int dot_placeholder_overlay = 0x7f06012e;

        private color() {
        }
    }

    public static final class drawable {
        public static int instruction_background = 0x7f080505;

        private drawable() {
        }
    }

    public static final class style {
        public static int TextAppearance_Dot_Medium = 0x7f140341;
        public static int TextAppearance_Dot_Medium_Instruction = 0x7f140342;

        private style() {
        }
    }
}
