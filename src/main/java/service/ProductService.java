/*
 * Fetches products from the pharma API and returns them to the caller directly: the request runs
 * on the calling thread and the content list of the reply is the result. A failed request, an
 * unsuccessful reply or a reply without data gives null.
 */
package service;

import android.content.Context;

import com.dalveno.generic.dto.ProductDTO;
import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.response.ProductListResponse;

import java.io.IOException;
import java.util.List;

import retrofit2.Response;

import app.util.ApiClientFactory;

public class ProductService {

    private final Context context;

    public ProductService(Context context) {
        this.context = context;
    }

    /**
     * Every active product.
     */
    public List<ProductDTO> getAllProducts() {
        SearchCriteriaDTO searchCriteria = new SearchCriteriaDTO();
        searchCriteria.setActive(true);
        return searchProducts(searchCriteria);
    }

    /**
     * The products that match the given criteria.
     */
    public List<ProductDTO> searchProducts(SearchCriteriaDTO searchCriteria) {
        try {
            Response<ProductListResponse> response = ApiClientFactory.createPharmaApiClient(context)
                    .create(app.api.ProductService.class).list(searchCriteria).execute();
            ProductListResponse body = response.body();
            if (!response.isSuccessful() || body == null || body.getData() == null) {
                return null;
            }
            return body.getData().getContent();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
