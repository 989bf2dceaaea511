/*
 * Receives uploads either as multipart files or as Base64 request parameters, stores the bytes
 * through FileUtils.upload under an extension, and reports the returned URL array in one of
 * several response shapes. Multipart handlers share upload or uploadAudioFile, the Base64 handlers
 * share uploadString or decode inline, and audio passes through the injected AudioEncoder before
 * storage. Image handlers check the extension against SUPPORT_IMAGE_FORMATS and the size against
 * MAX_IMAGE_SIZE, and they substitute a fixed placeholder image instead of storing oversized
 * input. Failures are mostly caught and reported in an error field, and reading image dimensions
 * is a best-effort extra that never fails the upload.
 */
package cn.fenvilin.leke.core.business.web.controller;

import cn.fenvilin.leke.common.serialize.support.json.JsonUtils;
import cn.fenvilin.leke.common.utils.ImageUtils;
import cn.fenvilin.leke.common.utils.StringUtils;
import cn.fenvilin.leke.core.audio.AudioEncoder;
import cn.fenvilin.leke.core.cas.MobileResponseUtils;
import cn.fenvilin.leke.core.cas.utils.UrlUtils;
import cn.fenvilin.leke.core.dfs.FileUtils;
import cn.fenvilin.leke.framework.exceptions.LekeRuntimeException;
import cn.fenvilin.leke.framework.exceptions.Validation;
import cn.fenvilin.leke.framework.web.JsonResult;
import cn.fenvilin.leke.model.APIModel;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.codec.binary.Base64;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartFile;

/**
 * 文件上传
 */
@Controller
@RequestMapping({"/auth/common/upload", "/auth/hd/upload", "/auth/m/upload"})
public class DefaultFileUploadController {
	private static final Logger logger = LoggerFactory.getLogger(DefaultFileUploadController.class);

	// Upper bound in bytes, 5 * 1024 * 1024 = 5,242,880; it is compared with the multipart size in
	// uploadImage and with the decoded byte count in uploadB64img, and a larger image is not
	// stored.
	private static final long MAX_IMAGE_SIZE = 5 * 1024 * 1024;

	// Only lowercase entries; uploadImage lowercases its extension via getFileExt, but
	// uploadB64img compares the ext parameter as given, so "PNG" does not match there.
	private static final List<String> SUPPORT_IMAGE_FORMATS = Arrays.asList(
			"jpg", "jpeg", "png", "bmp");

	// Relative path of the placeholder returned in place of an oversized image; getAssetsServer
	// supplies the host prefix.
	private static final String PATH_IMAGE_TOO_LARGE = "/images/common/error/tooLarge.png";
	
	private static final String ASSETS_SERVER = "staticServerName";
	
	// Suffix used by audioUpload; uploadString also compares its suffix with this value to decide
	// whether to transcode.
	private static final String AUDIO_FORMAT_MP3 = "mp3";
	@Resource
	private AudioEncoder audioEncoder;

	// Stores any file under its own extension and answers with urls, size and original name, or
	// with the exception message; the result is written through MobileResponseUtils and null is
	// returned instead of a view name.
	@RequestMapping("fileUpload")
	public JsonResult fileUpload(MultipartFile file, HttpServletRequest request, HttpServletResponse response)
			throws IOException {

		JsonResult result = new JsonResult();
		try {
			String[] urls = upload(file);

			result.addDatas("urls", urls);
			result.addDatas("size", file.getSize());
			result.addDatas("fileName", file.getOriginalFilename());
		} catch (Exception e) {
			result.setErr(e.getMessage());
			logger.warn(e.getMessage(), e);
		}
		MobileResponseUtils.response(response, result);
		return null;
	}

	protected String[] upload(MultipartFile file) throws IOException{
		String fileName = file.getOriginalFilename();
		// Takes the text after the last dot without lowercasing, so "a.b.JPG" gives "JPG"; a name
		// with no dot has lastIndexOf -1 and yields the whole name.
		String ext = fileName.substring(fileName.lastIndexOf(".") + 1);

		return FileUtils.upload(file.getBytes(), ext);
	}

	// Answers in the editor's format: error 0 with url set to the second URL entry, or error 1
	// with a message, rendered as JSON inside an HTML pre block.
	@RequestMapping("kindeditor")
	public void kindeditor(MultipartFile imgFile, Boolean crossDomain, HttpServletRequest request, HttpServletResponse response) {

		Map<String, Object> result = new HashMap<String, Object>();
		try {
            String[] urls = upload(imgFile);

			result.put("error", 0);
			result.put("url", urls[1]);
            // Nested so that a dimension failure is only logged and the upload is still reported
            // with error 0, just without width and height.
            try {
				String fileName = imgFile.getOriginalFilename();
				String suffix = getFileExt(fileName);
				ImageUtils.Dimension dim = ImageUtils.getImageDimension(imgFile.getInputStream(), suffix);
				// Stored as strings here, whereas uploadImage adds width and height as numbers.
				result.put("width", ""+dim.width);
				result.put("height", ""+dim.height);
			} catch (Exception ex) {
				logger.info("unable to read image dimension.", ex);
			}
		} catch (Exception e) {
			result.put("error", 1);
			result.put("message", e.getMessage());
			logger.warn(e.getMessage(), e);
		}
		String json = JsonUtils.toJSON(result);
		
		StringBuilder builder = new StringBuilder();
		builder.append("<html><head>");
		// A null crossDomain counts as false, so the script is only written when the parameter is
		// explicitly true.
		if (crossDomain != null && crossDomain == true) {
			String rootDomain = UrlUtils.getServerName(request, "mainDomain");
			builder.append("<script>document.domain='" + rootDomain + "';</script>");
		}
		builder.append("</head><body><pre>" + json + "</pre></body></html>");
		MobileResponseUtils.response(response, builder.toString());
	}
	
	/**
	 * 音频文件上传
	 * @param request
	 * @return
	 */
	@RequestMapping("audioUpload")
	@ResponseBody
	public APIModel<JsonResult> getFile(HttpServletRequest request){
		
		return uploadString(request, AUDIO_FORMAT_MP3);
	}

	/**
	 * 格式化的base64编码的图片上传
	 * @param request
	 * @return
	 */
	@RequestMapping("imageUpload")
	@ResponseBody
	public APIModel<JsonResult> getImageFile(HttpServletRequest request){

		return uploadString(request, "png");
	}

	// Decodes the Base64 "file" parameter, transcodes it to MP3 when suffix is mp3, then stores
	// it; each stage rethrows its failure as LekeRuntimeException with its own message, which the
	// outer catch puts into the error field. The "method" request attribute is copied into the
	// envelope either way.
	private APIModel<JsonResult> uploadString(HttpServletRequest request, String suffix){

		String method = (String)request.getAttribute("method");
		APIModel<JsonResult> result = new APIModel<JsonResult>();

		JsonResult jsonResult = new JsonResult();
		String file = request.getParameter("file");
		byte[] fileBytes = null;

		// A missing parameter skips all work and reports an empty-file error.
		if(file != null){

			try{

				try{

					fileBytes = Base64.decodeBase64(file);
				}catch (Exception e){
					throw new LekeRuntimeException("base64解码失败");
				}

				if(AUDIO_FORMAT_MP3.equals(suffix)){ //mp3转码

					try{

						fileBytes = audioEncoder.toMp3(new ByteArrayInputStream(fileBytes));
					}catch(Exception e){
						throw new LekeRuntimeException("mp3转码失败");
					}
				}

				String[] urls = null;
				try {

					urls = FileUtils.upload(fileBytes, suffix);
					jsonResult.addDatas("urls", urls);
					jsonResult.addDatas("url0", urls[0]);
					jsonResult.addDatas("url1", urls[1]);
				} catch (Exception e) {
					throw new LekeRuntimeException(e.getMessage());
				}

			}catch(Exception e){
				jsonResult.setErr(e.getMessage());
			}
		}else{
			jsonResult.setErr("文件为空");
		}
		result.setP(jsonResult);
		result.setM(method);
		return result;
	}

	// Multipart counterpart of audioUpload: adds url0, url1, size and original name on success, or
	// the exception message on failure.
	@RequestMapping("/audio")
	public void audio(MultipartFile file, HttpServletResponse response) throws IOException {
		JsonResult result = new JsonResult();
		try {
			String[] urls = uploadAudioFile(file);
			result.addDatas("urls", urls);
			result.addDatas("url0", urls[0]);
			result.addDatas("url1", urls[1]);
			result.addDatas("size", file.getSize());
			result.addDatas("fileName", file.getOriginalFilename());
		} catch (Exception e) {
			result.setErr(e.getMessage());
			logger.warn(e.getMessage(), e);
		}
		MobileResponseUtils.response(response, result);
	}

	// When the check passes, the stream is transcoded and the extension replaced by mp3 so the
	// stored name matches the new content; otherwise the raw bytes keep the original extension.
	private String[] uploadAudioFile(MultipartFile file) throws IOException {
		String ext = getFileExt(file.getOriginalFilename());

		byte[] bytes;
		if (isAudioFileNeedEncoder(ext)) {
			ext = "mp3";
			bytes = audioEncoder.toMp3(file.getInputStream());
		}
		else
			bytes = file.getBytes();
		return FileUtils.upload(bytes, ext);
	}

	private static boolean isAudioFileNeedEncoder(String ext) {
		return true;
	}

	// Refuses unsupported extensions, then either stores the file and tries to add its dimensions
	// or, above MAX_IMAGE_SIZE, stores nothing and returns the placeholder pair; size and file
	// name are reported in both cases.
	@RequestMapping("uploadImage")
	public void uploadImage(MultipartFile file,
			HttpServletRequest request, HttpServletResponse response) throws IOException {
		JsonResult result = new JsonResult();
		try {
			String fileName = file.getOriginalFilename();
			String ext = getFileExt(fileName);
			Validation.isTrue(SUPPORT_IMAGE_FORMATS.contains(ext), "图片文件格式不支持");

			String[] urls = null;
			long size = file.getSize();
			if (size > MAX_IMAGE_SIZE) {
				String assets = getAssetsServer(request);
				// Same two-entry shape as an upload result: the relative path first, the
				// assets-server URL second.
				urls = new String[]{PATH_IMAGE_TOO_LARGE, assets + PATH_IMAGE_TOO_LARGE};
			} else {
				urls = upload(file);

				try {
					ImageUtils.Dimension dim = ImageUtils.getImageDimension(file.getInputStream(), ext);
					result.addDatas("width", dim.width);
					result.addDatas("height", dim.height);
				} catch (Exception ex) {
					logger.info("unable to read image dimension.", ex);
				}
			}
			result.addDatas("urls", urls);
			result.addDatas("size", size);
			result.addDatas("fileName", fileName);
		} catch (Exception e) {
			result.setErr(e.getMessage());
			logger.warn(e.getMessage(), e);
		}
		MobileResponseUtils.response(response, result);
	}

	// Returns an img tag rather than URLs: an oversized image gets the placeholder tag with no
	// size style, a stored one gets the second URL entry plus its dimensions when readable. The
	// content and ext checks run before any decoding.
	@RequestMapping("uploadB64img")
	@ResponseBody
	public JsonResult uploadB64img(String b64Str, String ext,
			HttpServletRequest request) {
		Validation.hasLength(b64Str, "请上传图片内容");

		Validation.isTrue(SUPPORT_IMAGE_FORMATS.contains(ext), "图片文件格式不支持");
		JsonResult json = new JsonResult();
		byte[] bytes = Base64.decodeBase64(b64Str);

		// The limit applies to decoded bytes, about three quarters of the Base64 text length.
		if (bytes.length > MAX_IMAGE_SIZE) {
			String assets = getAssetsServer(request);
			json.addDatas("img", toImgHtml(assets + PATH_IMAGE_TOO_LARGE, null));
		} else {
			String[] urls = FileUtils.upload(bytes, ext);
			ImageUtils.Dimension dim = getImgDim(bytes, ext);
			json.addDatas("img", toImgHtml(urls[1], dim));
		}
		return json;
	}

	// Example: url "u" with a 100 by 50 dimension gives <img src="u"
	// style="width:100px;height:50px;"/>; a null dim drops the style, and an empty url yields an
	// empty string.
	private String toImgHtml(String url, ImageUtils.Dimension dim) {
		if (StringUtils.isEmpty(url))
			return "";

		StringBuilder sb = new StringBuilder("<img src=\"");
		sb.append(url);
		sb.append("\"");
		if (dim != null) {
			sb.append(" style=\"width:").append(dim.width).append("px;height:")
					.append(dim.height).append("px;\"");
		}
		sb.append("/>");
		return sb.toString();
	}

	// Returns null for null bytes or any read failure, which makes toImgHtml leave out the size
	// style.
	private ImageUtils.Dimension getImgDim(byte[] bytes, String ext) {
		if (bytes == null)
			return null;
		try {
			InputStream imgStream = new ByteArrayInputStream(bytes);
			return ImageUtils.getImageDimension(imgStream, ext);
		} catch (Exception ex) {
			logger.info("unable to read image dimension.", ex);
			return null;
		}
	}

	private static String getAssetsServer(HttpServletRequest request) {
		return request.getServletContext().getInitParameter(ASSETS_SERVER);
	}

	private static String getFileExt(String name) {
		// Lowercases the text after the last dot: "photo.PNG" gives "png", a name without a dot
		// such as "README" gives "readme", and null gives an empty string.
		return name == null ? "" : name.substring(name.lastIndexOf('.') + 1).toLowerCase();
	}
}
