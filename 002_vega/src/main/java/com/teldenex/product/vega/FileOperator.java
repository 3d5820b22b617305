package com.teldenex.product.vega;

import com.teldenex.rcp.simulations.model.services.ModelManager;
import com.teldenex.rcp.simulations.storage.file.core.FileOperationAdapter;
import com.teldenex.rcp.simulations.storage.file.core.FileReadModel;
import com.teldenex.rcp.simulations.storage.file.core.FileWriteModel;
import com.teldenex.ui.commons.rcp.product.TeldeNexProduct;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * @PFdoc This File operator is used to associate a given version to the file,
 *        while saving it. At loading time, this version is checked, in order to deny
 *        the access for files written by some products.
 */

public class FileOperator extends FileOperationAdapter {

   /**
    * Key written by onPreWrite and read back by validate, so both must use this same string.
    */
   private static final String KEY = "file.operator.version";
   private String message = null;

   @Override
   public boolean validate(FileReadModel model) {
      try {
         byte[] data = model.getDataSource().getData();
         Map<String, String> tags = ModelManager.getInstance().getJobManager().getTags(data);
         boolean res = true;
         // A file with no version tag is rejected.
         if (!tags.containsKey(KEY)) {
            res = false;
            message = Messages.FileOperator_no_version;
         } else {
            // STANDARD and SIRIUS files are denied, while the listed products and any other
            // product pass.
            switch (TeldeNexProduct.getProduct(tags.get(KEY))) {
               case STANDARD:
               case SIRIUS:
                  res = false;
                  message = Messages.FileOperator_invalid_version;
                  break;
               case RIGEL:
               case SPICA:
               case PROCYON:
               case EXPRESS:
               case VEGA:
                  res = true;
                  break;
               default:
                  // other products are accepted
            }
         }
         return res;
      } catch (IOException e) {
         this.message = Messages.FileOperator_file_error;
         return false;
      }
   }

   @Override
   public String getMessage() {
      return this.message;
   }

   @Override
   public void onPreWrite(FileWriteModel model) {
      Map<String, String> tags = new HashMap<String, String>();
      // Files saved here carry the VEGA code name, which validate accepts when the file is loaded
      // again.
      tags.put(KEY, TeldeNexProduct.VEGA.getCodeName());
      model.putTags(tags);
   }

}
