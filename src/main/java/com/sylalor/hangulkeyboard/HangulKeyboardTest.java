/*
 * Manual test activity that drives the Hangul input processors with jamo keystrokes and prints
 * what they produce. Committed characters arrive through onCommit and collect in out, while each
 * putChar returns the syllable still being composed, so out followed by that value is the full
 * text so far. onCreate runs a fixed keystroke sequence through the TouchA processor and logs
 * every step. test decomposes a long sample text into jamo, types it into the NoShift processor
 * and compares the committed output with the source.
 */
package com.sylalor.hangulkeyboard;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

public class HangulKeyboardTest extends Activity
    implements HangulInputProcess.CharCommitListener{

    /**
     * Committed text so far; onCommit appends to it and test resets it before a run.
     */
    String out = "";

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        
        HangulInputProcess hip = new HangulInputProcessTypeTouchA();
        hip.setCommitListener(this);
        
        processChar(hip, 'ㅇ');
        processChar(hip, 'ㅇ');
        processChar(hip, 'ㅏ');
        processChar(hip, 'ㄹ');
        processChar(hip, 'ㅣ');
        processChar(hip, 'ㄴ');
        // Flushes the syllable still in progress into out, so the next sequence starts a new
        // syllable.
        hip.commitBuffer();

        processChar(hip, 'ㄴ');
        processChar(hip, 'ㅏ');
        processChar(hip, 'ㄹ');
        processChar(hip, 'ㄱ');
        processChar(hip, 'ㅂ');
        processChar(hip, 'ㅅ');
        processChar(hip, 'ㅏ');
        processChar(hip, 'ㅁ');
        processChar(hip, 'ㄴ');
        processChar(hip, 'ㅐ');
        processChar(hip, 'ㄴ');
        processChar(hip, 'ㅗ');
        processChar(hip, 'ㅏ');
        processChar(hip, 'ㄹ');
        processChar(hip, 'ㅏ');
        processChar(hip, 'ㅇ');
        processChar(hip, 'ㅏ');
        processChar(hip, 'ㅂ');
        processChar(hip, 'ㅅ');
        processChar(hip, 'ㅇ');
        processChar(hip, 'ㅏ');
        processChar(hip, 'ㅂ');
        processChar(hip, 'ㅅ');
        processChar(hip, 'ㅏ');
        processChar(hip, 'ㅇ');
        processChar(hip, 'ㅂ');
        processChar(hip, 'ㅂ');
        processChar(hip, 'ㅏ');
        processChar(hip, 'ㅏ');
        processChar(hip, 'ㄴ');
        processChar(hip, 'ㅁ');
        processChar(hip, 'ㅏ');
    }

    void processChar(HangulInputProcess hip, char c) {
        // comb is still being composed and has not reached out yet, which is why the line shows
        // out followed by comb.
        char comb = hip.putChar(c);
        TextView t = (TextView) findViewById(R.id.text);
        // Appends to the existing text, so the view becomes a running log of every keystroke.
        t.setText(t.getText() + "\nchar :" + c + " comb : " + comb + " out : " + out + comb);
    }

    public void onCommit(char c) {
        out += c;
    }

    public void putChar(HangulInputProcess hip, char c) {
        hip.putChar(c);
    }

    public void test() {
        HangulInputProcess hip = new HangulInputProcessType2NoShift();
        hip.setCommitListener(this);

        String src = "곧바로 원회가 의 합병 추진을 사실상 공식화한 가운데 최대 경쟁사인 텔레콤이 `불가론' 합병 반대의 포문을 열었다. SK텔레콤은 19일 자료를 통해 KT-KTF 합병은 △필수설비 독점에 따른 경쟁 제한 △결합상품 교차판매를 통한 무선시장 지배력 전이 △유무선 가입자 정보 통합을 통한 지배력 전이 △마케팅 과열에 따른 투자 축소를 초래할 것이라며 합병 반대 입장을 공식화했다. 이런 가운데 KT는 이르면 20일 이사회를 열어 KTF와의 합병을 의결하고, 이날 곧바로 방송통신위원회에 합병인가 신청서를 제출하는 등 속전속결로 합병을 밀어붙일 태세다. KT와 SK텔레콤이 각각 꺼내든 `합병'과 `합병 반대' 카드는 모두 생존과 직결됐다는 점에서, 합병을 둘러싼 양측간 공방도 본격화할 전망이다. 칼자루를 쥔 방통위의 판단이 주목되는 이유이기도 하다. ◇SKT, 합병 4불가론〓SK텔레콤은 자료에서 통신주와 관로를 포함한 유선 가입자망(필수설비)은 KT가 사실상 독점 소유하고 있는 불공정 경쟁의 원천이며, 후발사업자들이 이를 따라잡으려면 천문학적인 비용과 시간이 소요돼 사실상 불가능하다고 주장했다. 따라서 통신방송시장의 경쟁활성화를 위해서는 KT의 유무선 사업간 `구조통합'이 아닌 `구조분리'가 선행돼야한다고 주장했다. SK텔레콤은 영국, 이탈리아, 스웨덴, 네덜란드의 유선 지배적사업자에 대한 구조분리를 그 예로 들었다. 특히 일본은 `신 경쟁촉진 프로그램 2010'을 통해 일본 최대 유선사업자인 NTT와 무선 자회사인 NTT도코모간의 유통망 및 IT시스템 통합을 금지하고 결합판매도 제한적으로 허용했다고 덧붙였다. 결합판매와 유무선 고객정보 통합에 따른 `쌍방향 지배력 전이'도 합병 불가의 이유로 꼽았다. SK텔레콤은 자료에서 합병으로 KT와 KTF의 유무선 고객정보가 통합될 경우 방대한 가입자 정보를 통해 이른바 `교차판매'(Cross Selling)가 용이해져 유선→무선시장으로의 지배력 전이가 불가피하고 가입자정보 유출도 우려된다고 주장했다. 특히 합병KT는 유선ㆍ초고속ㆍ이동전화ㆍ방송 등의 결합상품(DPS, TPS, QPS) 전 영역에서 지배력을 갖고 있고, `물리적 결합상품'(단순 결합상품)을 넘어 제3의 신규상품을 만드는 `화학적 결합상품'이 가능해지기 때문에 지배력 전이 및 강화가 더욱 확대될 것이라고 덧붙였다.";
        out = "";
        int i;
        for (i = 0; i < src.length(); i++) {
            char c = src.charAt(i);
            if (HangulInputProcess.isHangul(c)) {
                // offset from the first precomposed syllable U+AC00
                int cidx = c - 44032;
                int idx;
                // 588 is 21 medials times 28 finals, the span of one initial. For example, U+D55C
                // is 54620, giving cidx 10588, initial index 10588/588 = 18, medial index (10588 -
                // 10584)/28 = 0 and final index 10588 % 28 = 4.
                putChar(hip, HangulInputProcess.CHAR_TABLE_CHO[cidx / 588]);
                idx = (cidx - (cidx / 588) * 588) / 28;
                boolean combined = false;
                char jung = HangulInputProcess.CHAR_TABLE_JUNG[idx];
                // A compound vowel is typed as the two keys that NoShift's table combines into it,
                // found by matching the result column cb[2].
                for (char[] cb : HangulInputProcessType2NoShift.COMBINE_TABLE_JUNG) {
                    if (cb[2] == jung) {
                        putChar(hip, cb[0]);
                        putChar(hip, cb[1]);
                        combined = true;
                        break;
                    }
                }
                if (!combined) {
                    putChar(hip, jung);
                }
                
                idx = cidx % 28;
                char jong = HangulInputProcess.CHAR_TABLE_JONG[idx];
                combined = false;
                for (char[] cb : HangulInputProcessType2NoShift.COMBINE_TABLE_JONG) {
                    if (cb[2] == jong) {
                        putChar(hip, cb[0]);
                        putChar(hip, cb[1]);
                        combined = true;
                        break;
                    }
                }
                // A space from the final table is not typed, since it marks a syllable with no
                // final consonant.
                if (!combined && jong != ' ') {
                    putChar(hip, jong);
                }
            }
            else {
                // Non-Hangul characters, such as spaces, digits and punctuation, go to the
                // processor unchanged.
                putChar(hip, c);
            }
        }
        
        TextView t = (TextView) findViewById(R.id.text);
        // The first line reads true only when the committed output equals the source exactly.
        t.setText(src.equals(out) + "\n" + out);
        // Each mismatch is logged and replaces the view text with the two differing characters, so
        // the last mismatch is what stays on screen.
        for (i = 0; i < out.length(); i++) {
            char c1 = src.charAt(i);
            char c2 = out.charAt(i);
            if (c1 != c2) {
                Log.d("hangul", "unmatchidx" + i);
                t.setText(c1 + "/" + c2);
            }
        }
        
    }
}
