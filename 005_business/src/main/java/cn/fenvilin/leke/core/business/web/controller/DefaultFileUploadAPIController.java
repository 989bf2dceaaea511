/*
 * Provides the upload endpoint under /api/w/common/upload. The file goes to the inherited upload
 * method, and the returned URLs, the size and the original name come back in a JsonResult. Any
 * exception becomes an error message and a warning log.
 */
package cn.fenvilin.leke.core.business.web.controller;

import cn.fenvilin.leke.framework.web.JsonResult;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartFile;

/**
 * 文件上传 API
 */
@Controller
@RequestMapping("/api/w/common/upload")
public class DefaultFileUploadAPIController extends DefaultFileUploadController {
	
	private static final Logger logger = LoggerFactory.getLogger(DefaultFileUploadAPIController.class);
	
	@Override
	@RequestMapping("fileUpload")
	@ResponseBody
    public JsonResult fileUpload(MultipartFile file,HttpServletRequest request, HttpServletResponse response) throws IOException {
		JsonResult result = new JsonResult();
        try {
        	 String[] urls = upload(file);
        	 result.addDatas("urls", urls);
        	 // Needs at least two URLs from upload. Fewer raise an index error that the catch
        	 // below reports as an error.
        	 result.addDatas("url0", urls[0]);
        	 result.addDatas("url1", urls[1]);
        	 result.addDatas("size", file.getSize());
        	 result.addDatas("fileName", file.getOriginalFilename());
        } catch (Exception e) {
        	// The exception message becomes the result's error, and the full stack trace is logged
        	// at warn.
        	result.setErr(e.getMessage());
        	logger.warn(e.getMessage(),e);
        }
        return result;
    }
	
}
