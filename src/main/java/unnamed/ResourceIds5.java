/*
 * Holds int resource identifiers as public static final fields, in two blocks. The first block
 * writes hexadecimal values straight into the source, and each field's name is its own value. The
 * second block copies values from the generated R.string and R.style classes, so those fields take
 * whatever numbers R holds when this class is compiled or initialized. The class has no methods or
 * instance state, so its fields can be read in any order and from any thread. Callers pick the
 * field whose value they need and pass it on as an int.
 */
package unnamed;

import com.quanorix.ems2.megafon.R;

// Resource identifiers, each named after its own value.
public final class ResourceIds5 {
    /**
     * Every field in this block is a static final int set from an integer literal, which makes it
     * a compile-time constant. Java copies such a constant into each class that reads it. If a
     * value here changes, every class that uses it must be recompiled, or it keeps the old number.
     * These literals do not read R, so they stay the same even when R is regenerated with new
     * numbers. The name is RES_ followed by the upper-case hex digits of the value: RES_7F10001A
     * holds 0x7f10001a, which is 2131755034 in decimal.
     */
    public static final int RES_7F10001A = 
        0x7f10001a;
    public static final int RES_7F10004F = 
        0x7f10004f;
    public static final int RES_7F100085 = 
        0x7f100085;
    public static final int RES_7F1000BB = 
        0x7f1000bb;
    public static final int RES_7F100133 = 
        0x7f100133;
    public static final int RES_7F100564 = 
        0x7f100564;
    public static final int RES_7F1008A4 = 
        0x7f1008a4;
    public static final int RES_7F100A4B = 
        0x7f100a4b;
    /**
     * The values do not run in one ascending sequence. Each run of eight fields takes the next
     * value from each of eight separate sequences. The run starting here continues the run above:
     * 0x7f10001a becomes 0x7f10001b, 0x7f10004f becomes 0x7f100051, and 0x7f100a4b becomes
     * 0x7f100a4c. Because of this, a value's place in the file says little about its size. Find a
     * field by its name, not by its position.
     */
    public static final int RES_7F10001B = 
        0x7f10001b;
    public static final int RES_7F100051 = 
        0x7f100051;
    public static final int RES_7F100086 = 
        0x7f100086;
    public static final int RES_7F1000BC = 
        0x7f1000bc;
    public static final int RES_7F100145 = 
        0x7f100145;
    public static final int RES_7F10056A = 
        0x7f10056a;
    public static final int RES_7F1008A5 = 
        0x7f1008a5;
    public static final int RES_7F100A4C = 
        0x7f100a4c;
    public static final int RES_7F10001C = 
        0x7f10001c;
    public static final int RES_7F100052 = 
        0x7f100052;
    public static final int RES_7F100087 = 
        0x7f100087;
    public static final int RES_7F1000BD = 
        0x7f1000bd;
    public static final int RES_7F10014B = 
        0x7f10014b;
    public static final int RES_7F10056B = 
        0x7f10056b;
    public static final int RES_7F1008A6 = 
        0x7f1008a6;
    public static final int RES_7F100A4D = 
        0x7f100a4d;
    public static final int RES_7F10001D = 
        0x7f10001d;
    public static final int RES_7F100053 = 
        0x7f100053;
    public static final int RES_7F100088 = 
        0x7f100088;
    public static final int RES_7F1000BE = 
        0x7f1000be;
    public static final int RES_7F10014F = 
        0x7f10014f;
    public static final int RES_7F10056D = 
        0x7f10056d;
    public static final int RES_7F1008A7 = 
        0x7f1008a7;
    public static final int RES_7F100A4E = 
        0x7f100a4e;
    public static final int RES_7F10001E = 
        0x7f10001e;
    public static final int RES_7F100054 = 
        0x7f100054;
    public static final int RES_7F100089 = 
        0x7f100089;
    public static final int RES_7F1000BF = 
        0x7f1000bf;
    public static final int RES_7F100150 = 
        0x7f100150;
    public static final int RES_7F10056E = 
        0x7f10056e;
    public static final int RES_7F1008A8 = 
        0x7f1008a8;
    public static final int RES_7F100A4F = 
        0x7f100a4f;
    public static final int RES_7F10001F = 
        0x7f10001f;
    public static final int RES_7F100055 = 
        0x7f100055;
    public static final int RES_7F10008A = 
        0x7f10008a;
    public static final int RES_7F1000C0 = 
        0x7f1000c0;
    public static final int RES_7F100158 = 
        0x7f100158;
    public static final int RES_7F10056F = 
        0x7f10056f;
    public static final int RES_7F1008A9 = 
        0x7f1008a9;
    public static final int RES_7F100A50 = 
        0x7f100a50;
    public static final int RES_7F100020 = 
        0x7f100020;
    public static final int RES_7F100056 = 
        0x7f100056;
    public static final int RES_7F10008B = 
        0x7f10008b;
    public static final int RES_7F1000C1 = 
        0x7f1000c1;
    public static final int RES_7F100159 = 
        0x7f100159;
    public static final int RES_7F100572 = 
        0x7f100572;
    public static final int RES_7F1008AA = 
        0x7f1008aa;
    public static final int RES_7F100A51 = 
        0x7f100a51;
    /**
     * The eighth sequence skips ahead between runs rather than rising by one. The run above ends
     * with 0x7f100a51, and this run ends with 0x7f100a66. Gaps like this mean the literals do not
     * cover a continuous range, so no code should compute one identifier by adding an offset to
     * another.
     */
    public static final int RES_7F100021 = 
        0x7f100021;
    public static final int RES_7F100057 = 
        0x7f100057;
    public static final int RES_7F10008C = 
        0x7f10008c;
    public static final int RES_7F1000C2 = 
        0x7f1000c2;
    public static final int RES_7F10015A = 
        0x7f10015a;
    public static final int RES_7F100573 = 
        0x7f100573;
    public static final int RES_7F1008AB = 
        0x7f1008ab;
    public static final int RES_7F100A66 = 
        0x7f100a66;
    public static final int RES_7F100022 = 
        0x7f100022;
    public static final int RES_7F100058 = 
        0x7f100058;
    public static final int RES_7F10008D = 
        0x7f10008d;
    public static final int RES_7F1000C3 = 
        0x7f1000c3;
    public static final int RES_7F10015B = 
        0x7f10015b;
    public static final int RES_7F100577 = 
        0x7f100577;
    public static final int RES_7F1008AC = 
        0x7f1008ac;
    public static final int RES_7F100A67 = 
        0x7f100a67;
    public static final int RES_7F100023 = 
        0x7f100023;
    public static final int RES_7F100059 = 
        0x7f100059;
    public static final int RES_7F10008E = 
        0x7f10008e;
    public static final int RES_7F1000E4 = 
        0x7f1000e4;
    public static final int RES_7F10015C = 
        0x7f10015c;
    public static final int RES_7F100578 = 
        0x7f100578;
    public static final int RES_7F1008AD = 
        0x7f1008ad;
    public static final int RES_7F100B0F = 
        0x7f100b0f;
    public static final int RES_7F100024 = 
        0x7f100024;
    public static final int RES_7F10005A = 
        0x7f10005a;
    public static final int RES_7F10008F = 
        0x7f10008f;
    public static final int RES_7F1000E5 = 
        0x7f1000e5;
    public static final int RES_7F10017E = 
        0x7f10017e;
    public static final int RES_7F100581 = 
        0x7f100581;
    public static final int RES_7F1008AE = 
        0x7f1008ae;
    public static final int RES_7F100B33 = 
        0x7f100b33;
    public static final int RES_7F100025 = 
        0x7f100025;
    public static final int RES_7F10005C = 
        0x7f10005c;
    public static final int RES_7F100090 = 
        0x7f100090;
    public static final int RES_7F1000E6 = 
        0x7f1000e6;
    public static final int RES_7F1001D7 = 
        0x7f1001d7;
    public static final int RES_7F100582 = 
        0x7f100582;
    public static final int RES_7F1008AF = 
        0x7f1008af;
    public static final int RES_7F100B35 = 
        0x7f100b35;
    public static final int RES_7F100026 = 
        0x7f100026;
    public static final int RES_7F10005D = 
        0x7f10005d;
    public static final int RES_7F100091 = 
        0x7f100091;
    public static final int RES_7F1000E7 = 
        0x7f1000e7;
    public static final int RES_7F10025C = 
        0x7f10025c;
    public static final int RES_7F100584 = 
        0x7f100584;
    public static final int RES_7F1008B0 = 
        0x7f1008b0;
    public static final int RES_7F100B6C = 
        0x7f100b6c;
    public static final int RES_7F100027 = 
        0x7f100027;
    public static final int RES_7F10005E = 
        0x7f10005e;
    public static final int RES_7F100092 = 
        0x7f100092;
    public static final int RES_7F1000E8 = 
        0x7f1000e8;
    public static final int RES_7F100298 = 
        0x7f100298;
    public static final int RES_7F10058E = 
        0x7f10058e;
    public static final int RES_7F1008B1 = 
        0x7f1008b1;
    public static final int RES_7F100B6E = 
        0x7f100b6e;
    public static final int RES_7F100028 = 
        0x7f100028;
    public static final int RES_7F10005F = 
        0x7f10005f;
    public static final int RES_7F100093 = 
        0x7f100093;
    public static final int RES_7F1000E9 = 
        0x7f1000e9;
    public static final int RES_7F100299 = 
        0x7f100299;
    public static final int RES_7F100591 = 
        0x7f100591;
    public static final int RES_7F1008B2 = 
        0x7f1008b2;
    public static final int RES_7F100B70 = 
        0x7f100b70;
    public static final int RES_7F100029 = 
        0x7f100029;
    public static final int RES_7F100060 = 
        0x7f100060;
    public static final int RES_7F100094 = 
        0x7f100094;
    public static final int RES_7F1000EA = 
        0x7f1000ea;
    public static final int RES_7F10029A = 
        0x7f10029a;
    public static final int RES_7F100593 = 
        0x7f100593;
    public static final int RES_7F1008B3 = 
        0x7f1008b3;
    public static final int RES_7F100B73 = 
        0x7f100b73;
    public static final int RES_7F10002A = 
        0x7f10002a;
    public static final int RES_7F100061 = 
        0x7f100061;
    public static final int RES_7F100095 = 
        0x7f100095;
    public static final int RES_7F1000EB = 
        0x7f1000eb;
    public static final int RES_7F10029B = 
        0x7f10029b;
    public static final int RES_7F100594 = 
        0x7f100594;
    public static final int RES_7F1008B4 = 
        0x7f1008b4;
    public static final int RES_7F100B75 = 
        0x7f100b75;
    public static final int RES_7F10002B = 
        0x7f10002b;
    public static final int RES_7F100062 = 
        0x7f100062;
    public static final int RES_7F100096 = 
        0x7f100096;
    public static final int RES_7F1000EC = 
        0x7f1000ec;
    public static final int RES_7F10029C = 
        0x7f10029c;
    public static final int RES_7F100595 = 
        0x7f100595;
    public static final int RES_7F1008B5 = 
        0x7f1008b5;
    public static final int RES_7F100BA5 = 
        0x7f100ba5;
    public static final int RES_7F10002D = 
        0x7f10002d;
    public static final int RES_7F100063 = 
        0x7f100063;
    public static final int RES_7F100097 = 
        0x7f100097;
    public static final int RES_7F1000ED = 
        0x7f1000ed;
    public static final int RES_7F100505 = 
        0x7f100505;
    public static final int RES_7F100599 = 
        0x7f100599;
    public static final int RES_7F1008B6 = 
        0x7f1008b6;
    public static final int RES_7F100BF3 = 
        0x7f100bf3;
    public static final int RES_7F10002E = 
        0x7f10002e;
    public static final int RES_7F100064 = 
        0x7f100064;
    public static final int RES_7F100098 = 
        0x7f100098;
    public static final int RES_7F1000EE = 
        0x7f1000ee;
    public static final int RES_7F100506 = 
        0x7f100506;
    public static final int RES_7F10059A = 
        0x7f10059a;
    public static final int RES_7F1008B7 = 
        0x7f1008b7;
    public static final int RES_7F100BF4 = 
        0x7f100bf4;
    public static final int RES_7F10002F = 
        0x7f10002f;
    public static final int RES_7F100065 = 
        0x7f100065;
    public static final int RES_7F100099 = 
        0x7f100099;
    public static final int RES_7F1000FA = 
        0x7f1000fa;
    public static final int RES_7F100508 = 
        0x7f100508;
    public static final int RES_7F10059D = 
        0x7f10059d;
    public static final int RES_7F1008B8 = 
        0x7f1008b8;
    public static final int RES_7F100BF5 = 
        0x7f100bf5;
    public static final int RES_7F100030 = 
        0x7f100030;
    public static final int RES_7F100066 = 
        0x7f100066;
    public static final int RES_7F10009A = 
        0x7f10009a;
    public static final int RES_7F1000FB = 
        0x7f1000fb;
    public static final int RES_7F100509 = 
        0x7f100509;
    public static final int RES_7F10059F = 
        0x7f10059f;
    public static final int RES_7F1008B9 = 
        0x7f1008b9;
    public static final int RES_7F100BF6 = 
        0x7f100bf6;
    public static final int RES_7F100031 = 
        0x7f100031;
    public static final int RES_7F100067 = 
        0x7f100067;
    public static final int RES_7F10009B = 
        0x7f10009b;
    public static final int RES_7F1000FC = 
        0x7f1000fc;
    public static final int RES_7F10050A = 
        0x7f10050a;
    public static final int RES_7F1005A0 = 
        0x7f1005a0;
    public static final int RES_7F1008BA = 
        0x7f1008ba;
    public static final int RES_7F100BF7 = 
        0x7f100bf7;
    public static final int RES_7F100032 = 
        0x7f100032;
    public static final int RES_7F100068 = 
        0x7f100068;
    public static final int RES_7F10009C = 
        0x7f10009c;
    public static final int RES_7F100100 = 
        0x7f100100;
    public static final int RES_7F10050B = 
        0x7f10050b;
    public static final int RES_7F1005A4 = 
        0x7f1005a4;
    public static final int RES_7F1008BB = 
        0x7f1008bb;
    public static final int RES_7F100BF8 = 
        0x7f100bf8;
    public static final int RES_7F100033 = 
        0x7f100033;
    public static final int RES_7F100069 = 
        0x7f100069;
    public static final int RES_7F10009D = 
        0x7f10009d;
    public static final int RES_7F100101 = 
        0x7f100101;
    public static final int RES_7F10050C = 
        0x7f10050c;
    public static final int RES_7F1005AE = 
        0x7f1005ae;
    public static final int RES_7F1008BC = 
        0x7f1008bc;
    public static final int RES_7F100BF9 = 
        0x7f100bf9;
    public static final int RES_7F100034 = 
        0x7f100034;
    public static final int RES_7F10006A = 
        0x7f10006a;
    public static final int RES_7F10009E = 
        0x7f10009e;
    public static final int RES_7F100103 = 
        0x7f100103;
    public static final int RES_7F10050D = 
        0x7f10050d;
    public static final int RES_7F1005AF = 
        0x7f1005af;
    public static final int RES_7F1008BD = 
        0x7f1008bd;
    public static final int RES_7F100BFA = 
        0x7f100bfa;
    /**
     * From here, a run holds 0x7f100000, the lowest value in the block, and the other seven
     * sequences each move one column to the right. The run above ended with 0x7f100bfa in its last
     * column, and 0x7f100bfa is the last field before this line. So the column pattern holds only
     * within a span of runs, not across the whole block.
     */
    public static final int RES_7F100000 = 
        0x7f100000;
    public static final int RES_7F100035 = 
        0x7f100035;
    public static final int RES_7F10006B = 
        0x7f10006b;
    public static final int RES_7F10009F = 
        0x7f10009f;
    public static final int RES_7F100104 = 
        0x7f100104;
    public static final int RES_7F100512 = 
        0x7f100512;
    public static final int RES_7F1005B0 = 
        0x7f1005b0;
    public static final int RES_7F1008BE = 
        0x7f1008be;
    public static final int RES_7F100BFB = 
        0x7f100bfb;
    public static final int RES_7F100001 = 
        0x7f100001;
    public static final int RES_7F100036 = 
        0x7f100036;
    public static final int RES_7F10006C = 
        0x7f10006c;
    public static final int RES_7F1000A0 = 
        0x7f1000a0;
    public static final int RES_7F100105 = 
        0x7f100105;
    public static final int RES_7F100513 = 
        0x7f100513;
    public static final int RES_7F1005B1 = 
        0x7f1005b1;
    public static final int RES_7F1008BF = 
        0x7f1008bf;
    public static final int RES_7F100BFC = 
        0x7f100bfc;
    public static final int RES_7F100002 = 
        0x7f100002;
    public static final int RES_7F100037 = 
        0x7f100037;
    public static final int RES_7F10006D = 
        0x7f10006d;
    public static final int RES_7F1000A1 = 
        0x7f1000a1;
    public static final int RES_7F100106 = 
        0x7f100106;
    public static final int RES_7F100514 = 
        0x7f100514;
    public static final int RES_7F1005B2 = 
        0x7f1005b2;
    public static final int RES_7F1008C0 = 
        0x7f1008c0;
    /**
     * The highest sequence, ending at 0x7f100bfc just above, has stopped. The runs now start one
     * column later, with 0x7f100003, 0x7f100038 and so on, and end with the 0x7f1008c0 series. Any
     * new literal can go anywhere in the block, because the order of static final fields changes
     * none of their values.
     */
    public static final int RES_7F100003 = 
        0x7f100003;
    public static final int RES_7F100038 = 
        0x7f100038;
    public static final int RES_7F10006E = 
        0x7f10006e;
    public static final int RES_7F1000A2 = 
        0x7f1000a2;
    public static final int RES_7F100107 = 
        0x7f100107;
    public static final int RES_7F100517 = 
        0x7f100517;
    public static final int RES_7F1005B3 = 
        0x7f1005b3;
    public static final int RES_7F1008C1 = 
        0x7f1008c1;
    public static final int RES_7F100004 = 
        0x7f100004;
    public static final int RES_7F100039 = 
        0x7f100039;
    public static final int RES_7F10006F = 
        0x7f10006f;
    public static final int RES_7F1000A3 = 
        0x7f1000a3;
    public static final int RES_7F10010C = 
        0x7f10010c;
    public static final int RES_7F100518 = 
        0x7f100518;
    public static final int RES_7F1005B6 = 
        0x7f1005b6;
    public static final int RES_7F1008C2 = 
        0x7f1008c2;
    public static final int RES_7F100005 = 
        0x7f100005;
    public static final int RES_7F10003A = 
        0x7f10003a;
    public static final int RES_7F100070 = 
        0x7f100070;
    public static final int RES_7F1000A4 = 
        0x7f1000a4;
    public static final int RES_7F10010D = 
        0x7f10010d;
    public static final int RES_7F100519 = 
        0x7f100519;
    public static final int RES_7F1005B8 = 
        0x7f1005b8;
    public static final int RES_7F1008C3 = 
        0x7f1008c3;
    public static final int RES_7F100006 = 
        0x7f100006;
    public static final int RES_7F10003B = 
        0x7f10003b;
    public static final int RES_7F100071 = 
        0x7f100071;
    public static final int RES_7F1000A6 = 
        0x7f1000a6;
    public static final int RES_7F100110 = 
        0x7f100110;
    public static final int RES_7F10051C = 
        0x7f10051c;
    public static final int RES_7F1005B9 = 
        0x7f1005b9;
    public static final int RES_7F1008C4 = 
        0x7f1008c4;
    public static final int RES_7F100007 = 
        0x7f100007;
    public static final int RES_7F10003C = 
        0x7f10003c;
    public static final int RES_7F100072 = 
        0x7f100072;
    public static final int RES_7F1000A7 = 
        0x7f1000a7;
    public static final int RES_7F100111 = 
        0x7f100111;
    public static final int RES_7F10051E = 
        0x7f10051e;
    public static final int RES_7F1005BB = 
        0x7f1005bb;
    public static final int RES_7F1008C5 = 
        0x7f1008c5;
    public static final int RES_7F100008 = 
        0x7f100008;
    public static final int RES_7F10003D = 
        0x7f10003d;
    public static final int RES_7F100073 = 
        0x7f100073;
    public static final int RES_7F1000A8 = 
        0x7f1000a8;
    public static final int RES_7F100112 = 
        0x7f100112;
    public static final int RES_7F100520 = 
        0x7f100520;
    public static final int RES_7F1005BD = 
        0x7f1005bd;
    public static final int RES_7F1008D3 = 
        0x7f1008d3;
    public static final int RES_7F100009 = 
        0x7f100009;
    public static final int RES_7F10003E = 
        0x7f10003e;
    public static final int RES_7F100074 = 
        0x7f100074;
    public static final int RES_7F1000A9 = 
        0x7f1000a9;
    public static final int RES_7F100113 = 
        0x7f100113;
    public static final int RES_7F100521 = 
        0x7f100521;
    public static final int RES_7F1005BF = 
        0x7f1005bf;
    /**
     * In this run, the last column jumps from 0x7f1008d3 above to 0x7f10090a. The three runs after
     * it reach 0x7f10090b, 0x7f100974 and 0x7f100976. So a value missing from the block cannot be
     * inferred from the values next to it.
     */
    public static final int RES_7F10090A = 
        0x7f10090a;
    public static final int RES_7F10000A = 
        0x7f10000a;
    public static final int RES_7F10003F = 
        0x7f10003f;
    public static final int RES_7F100075 = 
        0x7f100075;
    public static final int RES_7F1000AB = 
        0x7f1000ab;
    public static final int RES_7F100114 = 
        0x7f100114;
    public static final int RES_7F100527 = 
        0x7f100527;
    public static final int RES_7F1005C1 = 
        0x7f1005c1;
    public static final int RES_7F10090B = 
        0x7f10090b;
    public static final int RES_7F10000B = 
        0x7f10000b;
    public static final int RES_7F100040 = 
        0x7f100040;
    public static final int RES_7F100076 = 
        0x7f100076;
    public static final int RES_7F1000AC = 
        0x7f1000ac;
    public static final int RES_7F100115 = 
        0x7f100115;
    public static final int RES_7F100529 = 
        0x7f100529;
    public static final int RES_7F1005C7 = 
        0x7f1005c7;
    public static final int RES_7F100974 = 
        0x7f100974;
    public static final int RES_7F10000C = 
        0x7f10000c;
    public static final int RES_7F100041 = 
        0x7f100041;
    public static final int RES_7F100077 = 
        0x7f100077;
    public static final int RES_7F1000AD = 
        0x7f1000ad;
    public static final int RES_7F100116 = 
        0x7f100116;
    public static final int RES_7F10052D = 
        0x7f10052d;
    public static final int RES_7F1005C9 = 
        0x7f1005c9;
    public static final int RES_7F100976 = 
        0x7f100976;
    public static final int RES_7F10000D = 
        0x7f10000d;
    public static final int RES_7F100042 = 
        0x7f100042;
    public static final int RES_7F100078 = 
        0x7f100078;
    public static final int RES_7F1000AE = 
        0x7f1000ae;
    public static final int RES_7F100117 = 
        0x7f100117;
    public static final int RES_7F100531 = 
        0x7f100531;
    public static final int RES_7F1005D1 = 
        0x7f1005d1;
    public static final int RES_7F1009B7 = 
        0x7f1009b7;
    public static final int RES_7F10000E = 
        0x7f10000e;
    public static final int RES_7F100043 = 
        0x7f100043;
    public static final int RES_7F100079 = 
        0x7f100079;
    public static final int RES_7F1000AF = 
        0x7f1000af;
    public static final int RES_7F100118 = 
        0x7f100118;
    public static final int RES_7F100534 = 
        0x7f100534;
    public static final int RES_7F1005D2 = 
        0x7f1005d2;
    public static final int RES_7F1009DF = 
        0x7f1009df;
    public static final int RES_7F10000F = 
        0x7f10000f;
    public static final int RES_7F100044 = 
        0x7f100044;
    public static final int RES_7F10007A = 
        0x7f10007a;
    public static final int RES_7F1000B0 = 
        0x7f1000b0;
    public static final int RES_7F100119 = 
        0x7f100119;
    public static final int RES_7F100535 = 
        0x7f100535;
    public static final int RES_7F1005EC = 
        0x7f1005ec;
    public static final int RES_7F1009E0 = 
        0x7f1009e0;
    public static final int RES_7F100010 = 
        0x7f100010;
    public static final int RES_7F100045 = 
        0x7f100045;
    public static final int RES_7F10007B = 
        0x7f10007b;
    public static final int RES_7F1000B1 = 
        0x7f1000b1;
    public static final int RES_7F10011A = 
        0x7f10011a;
    public static final int RES_7F100537 = 
        0x7f100537;
    public static final int RES_7F100643 = 
        0x7f100643;
    public static final int RES_7F1009E1 = 
        0x7f1009e1;
    public static final int RES_7F100011 = 
        0x7f100011;
    public static final int RES_7F100046 = 
        0x7f100046;
    public static final int RES_7F10007C = 
        0x7f10007c;
    public static final int RES_7F1000B2 = 
        0x7f1000b2;
    public static final int RES_7F10011B = 
        0x7f10011b;
    public static final int RES_7F10053D = 
        0x7f10053d;
    public static final int RES_7F10065B = 
        0x7f10065b;
    public static final int RES_7F1009E2 = 
        0x7f1009e2;
    public static final int RES_7F100012 = 
        0x7f100012;
    public static final int RES_7F100047 = 
        0x7f100047;
    public static final int RES_7F10007D = 
        0x7f10007d;
    public static final int RES_7F1000B3 = 
        0x7f1000b3;
    public static final int RES_7F10011C = 
        0x7f10011c;
    public static final int RES_7F10053F = 
        0x7f10053f;
    public static final int RES_7F100694 = 
        0x7f100694;
    public static final int RES_7F1009E3 = 
        0x7f1009e3;
    public static final int RES_7F100013 = 
        0x7f100013;
    public static final int RES_7F100048 = 
        0x7f100048;
    public static final int RES_7F10007E = 
        0x7f10007e;
    public static final int RES_7F1000B4 = 
        0x7f1000b4;
    public static final int RES_7F10011D = 
        0x7f10011d;
    public static final int RES_7F100541 = 
        0x7f100541;
    public static final int RES_7F100695 = 
        0x7f100695;
    public static final int RES_7F1009E4 = 
        0x7f1009e4;
    public static final int RES_7F100014 = 
        0x7f100014;
    public static final int RES_7F100049 = 
        0x7f100049;
    public static final int RES_7F10007F = 
        0x7f10007f;
    public static final int RES_7F1000B5 = 
        0x7f1000b5;
    public static final int RES_7F10011E = 
        0x7f10011e;
    public static final int RES_7F100542 = 
        0x7f100542;
    public static final int RES_7F1006B3 = 
        0x7f1006b3;
    public static final int RES_7F1009EC = 
        0x7f1009ec;
    public static final int RES_7F100015 = 
        0x7f100015;
    public static final int RES_7F10004A = 
        0x7f10004a;
    public static final int RES_7F100080 = 
        0x7f100080;
    public static final int RES_7F1000B6 = 
        0x7f1000b6;
    public static final int RES_7F10011F = 
        0x7f10011f;
    public static final int RES_7F100543 = 
        0x7f100543;
    public static final int RES_7F10072A = 
        0x7f10072a;
    public static final int RES_7F1009ED = 
        0x7f1009ed;
    public static final int RES_7F100016 = 
        0x7f100016;
    public static final int RES_7F10004B = 
        0x7f10004b;
    public static final int RES_7F100081 = 
        0x7f100081;
    public static final int RES_7F1000B7 = 
        0x7f1000b7;
    public static final int RES_7F100120 = 
        0x7f100120;
    public static final int RES_7F100544 = 
        0x7f100544;
    public static final int RES_7F10088D = 
        0x7f10088d;
    public static final int RES_7F1009EE = 
        0x7f1009ee;
    public static final int RES_7F100017 = 
        0x7f100017;
    public static final int RES_7F10004C = 
        0x7f10004c;
    public static final int RES_7F100082 = 
        0x7f100082;
    public static final int RES_7F1000B8 = 
        0x7f1000b8;
    public static final int RES_7F100121 = 
        0x7f100121;
    public static final int RES_7F100547 = 
        0x7f100547;
    /**
     * The final runs bring the last column back down to 0x7f1008a1 through 0x7f1008a3 and then to
     * 0x7f100a48 through 0x7f100a4a. These fall just below 0x7f1008a4 and 0x7f100a4b, which open
     * the block. Together they complete the two sequences that run through the whole block.
     */
    public static final int RES_7F1008A1 = 
        0x7f1008a1;
    public static final int RES_7F100A48 = 
        0x7f100a48;
    public static final int RES_7F100018 = 
        0x7f100018;
    public static final int RES_7F10004D = 
        0x7f10004d;
    public static final int RES_7F100083 = 
        0x7f100083;
    public static final int RES_7F1000B9 = 
        0x7f1000b9;
    public static final int RES_7F100122 = 
        0x7f100122;
    public static final int RES_7F100562 = 
        0x7f100562;
    public static final int RES_7F1008A2 = 
        0x7f1008a2;
    public static final int RES_7F100A49 = 
        0x7f100a49;
    public static final int RES_7F100019 = 
        0x7f100019;
    public static final int RES_7F10004E = 
        0x7f10004e;
    public static final int RES_7F100084 = 
        0x7f100084;
    public static final int RES_7F1000BA = 
        0x7f1000ba;
    public static final int RES_7F100126 = 
        0x7f100126;
    public static final int RES_7F100563 = 
        0x7f100563;
    public static final int RES_7F1008A3 = 
        0x7f1008a3;
    public static final int RES_7F100A4A = 
        0x7f100a4a;

    /**
     * This block reads from the imported R class; the literal block above does not use R at all.
     * Each field here holds the value of the R.string or R.style entry it names. The Java compiler
     * inlines that value only if the R field is itself a compile-time constant. Otherwise it is
     * copied when this class is initialized. Either way, these fields follow R when R is
     * regenerated, which the literals above do not. The mix of camelCase and upper-case field
     * names has no effect on the values.
     */
    public static final int defaultTitle = R.string.default_title;
    public static final int chooseOneTitle = R.string.choose_one_title;
    public static final int SCAN_ACTION_LABEL = R.string.scan_action_label;
    public static final int OTHER_ACTION_LABEL = R.string.other_action_label;
    public static final int DEFAULT_CHANNEL_NAME = R.string.default_channel_name;
    public static final int PERMANENT_CHANNEL_NAME = R.string.permanent_channel_name;
    public static final int firstNameLabel = R.string.first_name_label;
    public static final int lastNameLabel = R.string.last_name_label;
    public static final int companyNameLabel = R.string.company_name_label;
    public static final int emailLabel = R.string.email_label;
    public static final int personNumbersLabel = R.string.person_numbers_label;
    public static final int address1Label = R.string.address1_label;
    public static final int address2Label = R.string.address2_label;
    public static final int cityLabel = R.string.city_label;
    public static final int zipLabel = R.string.zip_label;
    public static final int countryLabel = R.string.country_label;
    public static final int stateLabel = R.string.state_label;
    public static final int noteLabel = R.string.note_label;
    public static final int licenseNotificationsLabel = R.string.license_notifications_label;
    public static final int emailNewsLabel = R.string.email_news_label;
    public static final int noCountrySelected = R.string.no_country_selected;
    public static final int FEATURE_DISABLED = R.string.feature_disabled;
    public static final int FEATURE_ENABLED = R.string.feature_enabled;
    public static final int LICENSE_REQUEST_SENT = R.string.license_request_sent;
    /**
     * Each title field here is paired with a message field, and each points to its own R.string
     * entry. Code that shows one of these pairs must pass both identifiers, since nothing here
     * links the two.
     */
    public static final int activationFailedTitle = R.string.activation_failed_title;
    public static final int activationFailedMessage = R.string.activation_failed_message;
    public static final int activationErrorTitle = R.string.activation_error_title;
    public static final int activationErrorMessage = R.string.activation_error_message;
    public static final int securityRiskTitle = R.string.security_risk_title;
    public static final int securityRiskMessage = R.string.security_risk_message;
    public static final int verifyingText = R.string.verifying_text;
    public static final int stepDescription = R.string.step_description;
    public static final int associationText = R.string.association_text;
    public static final int activationText = R.string.activation_text;
    public static final int getLicenseText = R.string.get_license_text;
    public static final int defaultStateText = R.string.default_state_text;
    public static final int activationTitle = R.string.activation_title;
    public static final int grantPermissionLabel = R.string.grant_permission_label;
    public static final int CLIENT_OPERATION_TITLE = R.string.client_operation_title;
    public static final int CONSENT_SETTINGS_TITLE = R.string.consent_settings_title;
    /**
     * These five fields and the two after them point to separate R.string entries for relative-day
     * wording. How a caller chooses among them is not fixed here. The field names only pick which
     * string identifier is returned.
     */
    public static final int DAYS_AGO_MONTH = R.string.days_ago_month;
    public static final int DAYS_AGO_WEEK = R.string.days_ago_week;
    public static final int DAYS_AGO_FEW = R.string.days_ago_few;
    public static final int DAYS_AGO_ONE = R.string.days_ago_one;
    public static final int DAYS_AGO_NONE = R.string.days_ago_none;
    public static final int TODAY = R.string.today;
    public static final int YESTERDAY = R.string.yesterday;
    /**
     * The four duration fields each point to their own R.string entry. Any placeholders inside
     * those strings are defined in the string resources, not in this class.
     */
    public static final int DURATION_DAYS_HOURS_MINUTES = R.string.duration_days_hours_minutes;
    public static final int DURATION_HOURS_MINUTES = R.string.duration_hours_minutes;
    public static final int DURATION_MINUTES_SECONDS = R.string.duration_minutes_seconds;
    public static final int DURATION_MINUTES = R.string.duration_minutes;
    /**
     * The twelve month fields keep calendar order from JANUARY to DECEMBER, but they are separate
     * constants, not an array. Code that maps a month number to a string must pick the field
     * itself. For example, month 3 has to be matched to MARCH by the caller.
     */
    public static final int JANUARY = R.string.january;
    public static final int FEBRUARY = R.string.february;
    public static final int MARCH = R.string.march;
    public static final int APRIL = R.string.april;
    public static final int MAY = R.string.may;
    public static final int JUNE = R.string.june;
    public static final int JULY = R.string.july;
    public static final int AUGUST = R.string.august;
    public static final int SEPTEMBER = R.string.september;
    public static final int OCTOBER = R.string.october;
    public static final int NOVEMBER = R.string.november;
    public static final int DECEMBER = R.string.december;
    public static final int importFromFileText = R.string.import_from_file_text;
    public static final int shareChooserTitle = R.string.share_chooser_title;
    public static final int selectorText = R.string.selector_text;
    public static final int plainTitle = R.string.plain_title;
    public static final int plainTitleAlternate = R.string.plain_title_alternate;
    public static final int TEXT_CLEARED = R.string.text_cleared;
    public static final int SERVICE_CHANNEL_NAME = R.string.service_channel_name;
    public static final int SERVICE_CHANNEL_DESCRIPTION = R.string.service_channel_description;
    /**
     * The five requirement fields each point to a separate R.string entry, named for a matching
     * rule, a minimum length, lowercase letters, uppercase letters and digits. The rules
     * themselves are not checked here. Only the text identifiers are kept.
     */
    public static final int matchRequirement = R.string.match_requirement;
    public static final int minLengthRequirement = R.string.min_length_requirement;
    public static final int lowercaseRequirement = R.string.lowercase_requirement;
    public static final int uppercaseRequirement = R.string.uppercase_requirement;
    public static final int digitRequirement = R.string.digit_requirement;
    /**
     * These fields point to R.string entries whose names end in Format or Text. Their format
     * arguments, if any, come from the string resources. A caller that formats them must supply
     * arguments matching those resources, because this class adds no checks.
     */
    public static final int issuesCountFormat = R.string.issues_count_format;
    public static final int serviceSubtitle = R.string.service_subtitle;
    public static final int ISSUES_COUNT_TEXT = R.string.issues_count_text;
    public static final int ISSUES_TITLE = R.string.issues_title;
    public static final int titleFormat = R.string.title_format;
    public static final int settingsTitle = R.string.settings_title;
    public static final int storageUsageFormat = R.string.storage_usage_format;
    public static final int storageTitleFormat = R.string.storage_title_format;
    /**
     * The four size-unit fields point to separate R.string entries. Choosing between default,
     * kilobytes, megabytes and gigabytes for a given byte count is up to the caller, since this
     * class holds only the identifiers.
     */
    public static final int sizeUnitDefault = R.string.size_unit_default;
    public static final int sizeUnitKilobytes = R.string.size_unit_kilobytes;
    public static final int sizeUnitMegabytes = R.string.size_unit_megabytes;
    public static final int sizeUnitGigabytes = R.string.size_unit_gigabytes;
    public static final int headlineStyle = R.style.Style_HeadlineStyle;
    public static final int bodyStyle = R.style.Style_BodyStyle;
    public static final int subheadStyle = R.style.Style_SubheadStyle;
    public static final int captionStyle = R.style.Style_CaptionStyle;
    public static final int labelStyle = R.style.Style_LabelStyle;
    public static final int buttonStyle = R.style.Style_ButtonStyle;
    public static final int overlineStyle = R.style.Style_OverlineStyle;
    public static final int subtitleStyle = R.style.Style_SubtitleStyle;
    public static final int footnoteStyle = R.style.Style_FootnoteStyle;
    public static final int searchFieldStyle = R.style.Style_SearchFieldStyle;
    public static final int titleStyle = R.style.Style_TitleStyle;
    public static final int eulaStyle = R.style.Style_EulaStyle;
    public static final int searchBarHintStyle = R.style.Style_SearchBarHintStyle;
    public static final int docContentStyle = R.style.Style_DocContentStyle;
    public static final int detailStyle = R.style.Style_DetailStyle;
    public static final int toolbarButtonStyle = R.style.Style_ToolbarButtonStyle;
    public static final int activityButtonStyle = R.style.Style_ActivityButtonStyle;
    public static final int searchBarStyle = R.style.Style_SearchBarStyle;
    public static final int permissionStyle = R.style.Style_PermissionStyle;
    public static final int toolbarActionButtonStyle = R.style.Style_ToolbarActionButtonStyle;
    public static final int docListItemDetailStyle = R.style.Style_DocListItemDetailStyle;
    public static final int smsListItemTitleStyle = R.style.Style_SmsListItemTitleStyle;
    public static final int notificationStyle = R.style.Style_NotificationStyle;
    public static final int searchNoResultStyle = R.style.Style_SearchNoResultStyle;
    public static final int secondaryButtonStyle = R.style.Style_SecondaryButtonStyle;
    public static final int docsBreadcrumbsStyle = R.style.Style_DocsBreadcrumbsStyle;
    public static final int toolbarSelectionModeStyle = R.style.Style_ToolbarSelectionModeStyle;
    public static final int dashboardDealBarStyle = R.style.Style_DashboardDealBarStyle;
    public static final int settingSwitchStyle = R.style.Style_SettingSwitchStyle;
    /**
     * This is the last field. It reads R.string again after the R.style block, and its snake_case
     * name does not match the fields above. Its value, like those of the other R-based fields,
     * comes from R.
     */
    public static final int default_link_url = R.string.default_link_url;
}
