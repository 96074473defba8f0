package bankaccount;

import static org.junit.Assert.assertEquals;

import com.dalveno.generic.Device;
import com.dalveno.generic.dto.BankAccountDTO;
import com.google.gson.Gson;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The bank account list's search keeps the accounts whose texts match the typed words. */
@RunWith(RobolectricTestRunner.class)
public class BankAccountAdapterTest {

    private static BankAccountDTO account(String json) {
        return new Gson().fromJson(json, BankAccountDTO.class);
    }

    @Test
    public void searchKeepsOnlyTheAccountsOfTheTypedBank() throws Exception {
        BankAccountAdapter adapter = new BankAccountAdapter(RuntimeEnvironment.getApplication(), List.of(
                account("{\"id\": 1, \"bankName\": \"Sonali Bank\", \"branch\": \"Motijheel\", \"accountNumber\": \"0001\"}"),
                account("{\"id\": 2, \"bankName\": \"City Bank\", \"branch\": \"Gulshan\", \"accountNumber\": \"0002\"}")));
        int[] shown = {-1};
        adapter.getFilter().filter("city", count -> shown[0] = count);
        Device.runUntil(() -> shown[0] >= 0, 5_000);

        assertEquals(1, adapter.getCount());
        assertEquals("City Bank", adapter.getItem(0).getBankName());
    }
}
