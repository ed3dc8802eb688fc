package com.app.progreswheelview;

public final class R {

    private R() {
    }

    public static final class attr {

        public static final int barWidth = 0x7f03003b;

        public static final int countText = 0x7f03008b;

        public static final int countTextColor = 0x7f03008c;

        public static final int countTextSize = 0x7f03008d;

        public static final int defTextColor = 0x7f030094;

        public static final int defTextSize = 0x7f030095;

        // 设置百分比含义
        public static final int definition = 0x7f030097;

        public static final int definitionText = 0x7f030098;

        // 进度条宽度
        public static final int lineBarWidth = 0x7f03013b;

        // 提示字体大小
        public static final int lineDefTextSize = 0x7f03013d;

        // 进度条颜色
        public static final int lineProgressColor = 0x7f03013e;

        public static final int marginBtwText = 0x7f03015b;

        public static final int percentage = 0x7f030179;

        public static final int progressColor = 0x7f030187;

        // 边颜色
        public static final int rimColor = 0x7f030194;

        // 未填充线颜色
        public static final int underLineColor = 0x7f03024c;

        // 未填充线宽度
        public static final int underLineSize = 0x7f03024d;

        public static final int value = 0x7f03024f;

        // 字体大小
        public static final int valueDefTextSize = 0x7f030250;

        // 百分比还是绝对值
        public static final int valuePercentage = 0x7f030251;

        private attr() {
        }
    }

    public static final class id {

        public static final int wheelprogress = 0x7f0802df;

        private id() {
        }
    }

    public static final class layout {

        public static final int sample_progress_wheel = 0x7f0a008b;

        private layout() {
        }
    }

    public static final class string {

        public static final int app_name = 0x7f0e0020;

        private string() {
        }
    }

    public static final class styleable {

        public static final int ProgressLine_definition = 0x00000000;

        public static final int ProgressLine_lineBarWidth = 0x00000001;

        public static final int ProgressLine_lineDefTextSize = 0x00000002;

        // Color attr
        public static final int ProgressLine_lineProgressColor = 0x00000003;

        public static final int ProgressLine_underLineColor = 0x00000004;

        public static final int ProgressLine_underLineSize = 0x00000005;

        public static final int ProgressLine_value = 0x00000006;

        public static final int ProgressLine_valueDefTextSize = 0x00000007;

        public static final int ProgressLine_valuePercentage = 0x00000008;

        public static final int ProgressWheel_barWidth = 0x00000000;

        public static final int ProgressWheel_countText = 0x00000001;

        public static final int ProgressWheel_countTextColor = 0x00000002;

        public static final int ProgressWheel_countTextSize = 0x00000003;

        public static final int ProgressWheel_defTextColor = 0x00000004;

        public static final int ProgressWheel_defTextSize = 0x00000005;

        public static final int ProgressWheel_definitionText = 0x00000006;

        public static final int ProgressWheel_marginBtwText = 0x00000007;

        public static final int ProgressWheel_percentage = 0x00000008;

        public static final int ProgressWheel_progressColor = 0x00000009;

        public static final int ProgressWheel_rimColor = 0x0000000a;

        public static final int[] ProgressLine = {R.attr.definition, R.attr.lineBarWidth, R.attr.lineDefTextSize,
                R.attr.lineProgressColor, R.attr.underLineColor, R.attr.underLineSize, R.attr.value,
                R.attr.valueDefTextSize, R.attr.valuePercentage
        };

        public static final int[] ProgressWheel = {
                R.attr.barWidth, R.attr.countText, R.attr.countTextColor, R.attr.countTextSize, R.attr.defTextColor, R.attr.defTextSize, R.attr.definitionText, R.attr.marginBtwText,
                R.attr.percentage, R.attr.progressColor, R.attr.rimColor
        };

        private styleable() {
        }
    }
}
